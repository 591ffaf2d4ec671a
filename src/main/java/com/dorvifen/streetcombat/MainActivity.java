/*
 * Hosts the cocos2d-x game and links its native code to the Android side. The constructor
 * registers with ToolJni, and native code then sends integer-tagged messages to JniRevMessage.
 * Each tag either triggers an ad or UI action or is answered through ToolJni.sendJniMessage.
 * onCreate starts the ControlAllAds SDK and computes an MD5 of the app's signing certificate,
 * which tag 23 later returns. Fields such as pausecount, sjpadsready, message and adsproperty are
 * package-visible so the helper Runnable and listener classes can read and change them, and UI
 * changes go through runOnUiThread.
 */
package com.dorvifen.streetcombat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.imediatech.imdsdk.control.ControlAllAds;
import com.imediatech.imdsdk.control.TJInterface;
import com.xiaohu.tool.jni.JniBack;
import com.xiaohu.tool.jni.ToolJni;
import com.xtad.Xtad;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity implements JniBack,TJInterface{
	
	/**
	 * Set to this in onCreate; getSign and the toasts read it, so they must not run before
	 * onCreate has assigned it.
	 */
	MainActivity sInstance;
	private Context context = this;
	private RelativeLayout parentLayout;
	public RelativeLayout parentLayout_xtad;
	public Xtad xtad;
	public ImageView present_img,first_image,second_image,third_image,forth_image;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private boolean firstgameover = true;
	/**
	 * Shared slot that the helper runnables overwrite with a fresh handler message before each
	 * send.
	 */
	public Message message;
	private int overcount = 0;
    private static int purchaseNumber = 20;
    /**
     * Tick counter for PauseTickRunnable, cycling 1 to 4; ResetAdsRunnable sets it back to 0.
     */
    int pausecount =0;
    private boolean googleLoginSuccess =false;
    private boolean firstbanner = true;
    String jfnew="";
    String jfall="";
    String jfexit="";
    String jfads="";
   /**
    * Filled by AdsStatusListener.loadFinshads from xtad.getads().
    */
   int adsproperty=0;
   /**
    * Set once by LoadFinishListener; it gates the message sent by AdsReadyRunnable.
    */
   boolean sjpadsready=false;
   private String TAG ="unitynative";
    public String buyskutemp;
   /**
    * Hex MD5 of the signing certificate, computed in onCreate and returned for JNI tag 23; null
    * until onCreate sets it.
    */
   private String MD5str;
   /**
    * handleMessage ignores every message, so the what=0 messages posted by the helper runnables
    * stop here.
    */
   public Handler mHandler = new Handler() {
	   @Override
	   public void handleMessage(Message msg) {
	   }
   };
    
	static {
		// Loads the native game library when the class is first loaded, before any instance can
		// call into native code.
		System.loadLibrary("cocos2dcpp");
	}	
	
	public MainActivity() {
		super();
		// Registers this instance as the JNI listener, so native messages are delivered to
		// JniRevMessage.
		ToolJni.setListen(this);
	}   

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 without alpha, 16-bit depth, 8-bit stencil
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 
		return glSurfaceView;       
	}       

	/**
	 * Dispatches one native message by x_tag; str is used only in the log line. Tags 9 to 20,
	 * except 18, answer "true" with the same tag, tag 18 answers "false", tag 23 answers the
	 * signature hash, and the remaining tags drive ad or UI actions. For example, tag 8 hides the
	 * xtad layout and then shows the in-app popup.
	 */
	@Override
	public void JniRevMessage(final String str,final int x_tag){
		final int ay_start = 0;
		final int data_1 = 1;
		final int data_2 = 2;
		final int data_3 = 3;
		final int data_4 = 4;
		final int data_5 = 5;
		final int data_6 = 6;
		final int data_7 = 7;
		final int data_8 = 8;
		final int post_value = 9;
		final int back_post = 10;
		final int bbitem = 11;
		final int bbnumber = 12;
		final int bbdialog = 13;
		final int gamemainenter = 14;
 		final int gamemainexit = 15;
 		final int mainenteritem = 16;
 		final int maingameordinary = 17;
 		final int maingamehard = 18;
 		final int mixgamebegin = 19;
 		final int maingameendfail = 20;
 		final int moreicon = 21;
 		final int showcointoast = 22;
 		final int phonecount= 23;

		switch(x_tag){
		case data_1:
			show3dadsUI();
			break;
		case data_2:
			removextadappUI();
			break;	
		case data_3:
			removextadappUI();
			break;
		case data_4:
			removextadappUI();
			break;
		case data_5:
			showadseveryUI();
			break;
		case data_6:
			removextadappUI();
			break;
		case data_7:
			removextadappUI();
			break;
		case data_8:
			removextadappUI();
			showadseveryUI();
			break;
		// Tag 0 calls the empty start-app hook, then posts XtadRunnable to the UI thread.
		case ay_start:
			showstartappadseveryUI();
			showxtadappUI();					
			break;
		case post_value:
			ToolJni.sendJniMessage("true",post_value);
			break;
		case back_post:
			ToolJni.sendJniMessage("true",back_post);
			break;
		case bbitem:
			ToolJni.sendJniMessage("true",bbitem);
			break;
		case bbnumber:
			ToolJni.sendJniMessage("true",bbnumber);
			break;
		case bbdialog:
			ToolJni.sendJniMessage("true",bbdialog);
			break;
		case gamemainenter:
			ToolJni.sendJniMessage("true",gamemainenter);
			break;
		case gamemainexit:
			ToolJni.sendJniMessage("true",gamemainexit);
			break;
		case mainenteritem:
			ToolJni.sendJniMessage("true",mainenteritem);
			break;
		case maingameordinary:
			ToolJni.sendJniMessage("true",maingameordinary);
			break;
		case maingamehard:
			ToolJni.sendJniMessage("false", maingamehard);
			break;			
		case mixgamebegin:
			ToolJni.sendJniMessage("true",mixgamebegin);
			break;
		case maingameendfail:
			ToolJni.sendJniMessage("true",maingameendfail);
			
		   break;
		case moreicon://增加更多游戏icon
			showmoreiconUI();
			break;
		case showcointoast://显示金币不足的toast
			showToastcoinUI();
			break;
		case phonecount:
			// Replies with the MD5 of this app's signature, computed in onCreate.
			ToolJni.sendJniMessage(MD5str,23);
			break;
		default:
			// unknown tags are not logged
			return;
		}
		
		Log.d("gamelog", str+" tag:"+x_tag);
				
	}
	
	@Override
	public void onSuccess(int result) {
		
	}

	@Override
	public void onFail() {
		
	}
	
	
    public void buymessage(int mun, String from){
    	
    }
    
    public void buySuccessJava(int realIndex){
    	
    }
    
    
  // Signing certificate of this app's own package, as a hex string
    private  String getSign(Context context)
    {
        // Asks for every installed package with its signatures and walks them looking for this
        // app's package name. The name comes from sInstance, not the context argument, so
        // sInstance must already be set.
        List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        Iterator<PackageInfo> iter = apps.iterator();
        while (iter.hasNext()) 
        { 
            PackageInfo packageinfo = iter.next();
            String packname = packageinfo.packageName;
            if (packname.equals(sInstance.getPackageName())) 
            {
                // Only the first signature is used; toCharsString returns it as hex text.
                return packageinfo.signatures[0].toCharsString();
            }
        }
        // Returned when no installed package matches the app's name.
        return null;
    }
	

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of string, or null if MD5 or UTF-8 is
     * unavailable; the input must not be null.
     */
    public static String stringToMD5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {
            // b & 0xFF turns a signed byte such as -1 into 255, so it prints as "ff". Values below
            // 0x10 get a leading zero, so byte 0x0A becomes "0a", not "a", and the 16-byte digest
            // is always 32 characters.
            if ((b & 0xFF) < 0x10){
              hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));            
        }
        
        return hex.toString();
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	makeAds();
    			
 		addGCM();
 		// sInstance must be assigned before getSign runs, because getSign reads its package name.
 		sInstance = this;
	     String strtemp = getSign(this);
	     MD5str = stringToMD5(strtemp);
    }
    
    public void makeAds()
    {
        // The constructed ControlAllAds object is not kept; the static calls after it configure a
        // bottom banner, a shortcut and the ad service.
        new ControlAllAds(this,this);
        ControlAllAds.setLayoutBanner("BOTTOM");
        ControlAllAds.showShortCut();
      
        ControlAllAds.startServiceAds(this.getApplicationContext());

    }
    
    public void showads()
    {
    	// Called by PauseTickRunnable on ticks 2 to 4.
    	ControlAllAds.showBanner();
    }

   
	/**
	 * Each popup helper here, along with displayInterstitial and initialads, makes the same
	 * showPopupInApp call.
	 */
	private void addbannerUI() {
		
		ControlAllAds.showPopupInApp();
	}
	
	 private void showadsUI() {
		 ControlAllAds.showPopupInApp();
		 
	 }
	 
    /**
     * Called for JNI tags 5 and 8.
     */
    private void showadseveryUI() {
    	ControlAllAds.showPopupInApp();
	 }
    

    private void showvideoadsUI() {
    	ControlAllAds.showPopupInApp();
	 }
	public void displayInterstitial(){
		ControlAllAds.showPopupInApp();
	}

	public void initialads(){
		ControlAllAds.showPopupInApp();
	}
	
	
    private void showToastcoinUI() {
    	// runOnUiThread runs the task at once when called on the UI thread, so only then can the
    	// task's exceptions reach this catch; otherwise the task is just queued.
    	try {
			runOnUiThread(new Runnable() {
				public void run() {					
						Toast.makeText(sInstance, "Coins not enough!", Toast.LENGTH_LONG).show();									
				}
			});
		}catch(Exception e){
			Log.e("", "购买过程发送异常", e);  
		}
     }
    

 	private void shareUI() {			
 		try {
			// share starts an activity, so it is posted to the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {					
						share();									
				}
			});
		}catch(Exception e){
			Log.e("", "购买过程发送异常", e);  
		}				
		
	}
    
	 //sharing
    private void share() {
        // Sends the Play Store link for this package as plain text through a chooser titled Share.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+this.getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share"));
	}
	
    
    
	final void addbanner(){
			
	}
	
 	/**
 	 * Called for JNI tags 2, 3, 4, 6, 7 and 8.
 	 */
 	public void removextadappUI() {	
 		
 		try {
			runOnUiThread(new Runnable() {
				public void run() {										
						// parentLayout_xtad may never have been assigned. INVISIBLE keeps its
						// layout space, unlike GONE.
						if (parentLayout_xtad != null) {
							parentLayout_xtad.setVisibility(View.INVISIBLE);
						}																	
				}
			});
		}catch(Exception e){
			Log.e("djjd", "error",e);  
		}
	}
	
    /**
     * Called for JNI tag 21; it posts a task whose run does nothing.
     */
    public void showmoreiconUI() {
    	
    	try {
			runOnUiThread(new Runnable() {
				public void run() {					
				}
			});
		}catch(Exception e){
			Log.e("djjd", "error",e);  
		}
}
    
	/**
	 * Runs addGCM on the UI thread, whereas onCreate calls addGCM directly.
	 */
	public void addGCMUI() {
 		
 		try {
			runOnUiThread(new Runnable() {
				public void run() {					
						addGCM();									
				}
			});
		}catch(Exception e){
			Log.e("djjd", "error",e);  
		}
	}


    public void addGCM(){
    }
    
	@Override
	public void onResume() {
		super.onResume();
	    
	}
    
	 @Override
	 public void onPause() {  
		 super.onPause();
	 }

	
    /**
     * Ignores mun and from and always passes index 9 to buySuccessJava on the UI thread.
     */
    public void backtogame(final int mun, String from) {

        try {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					buySuccessJava(9);
				}
			});						

        } catch (Exception localException) {
            Log.e(TAG, "购买过程发送异常", localException);
        }
    }

	

 	public void showxtadapp() {
	}

	/**
	 * Called for JNI tag 0; the posted XtadRunnable then calls showxtadapp.
	 */
	public void showxtadappUI() {
		try {
			runOnUiThread(new XtadRunnable(this));
		}catch(Exception e){
			Log.e("djjd", "error",e);  
		}
	}
    
	private void showstartappadseveryUI(){
	}
	
	private void show3dadsUI(){
	}
}
