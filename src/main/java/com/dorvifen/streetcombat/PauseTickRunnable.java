/*
 * Increments the shared pausecount on each run and, by its value, either posts a handler message
 * or shows the banner; ResetAdsRunnable also sets the count to zero.
 */
package com.dorvifen.streetcombat;

class PauseTickRunnable implements Runnable{
    final MainActivity activity;

    PauseTickRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.pausecount++;
        // counts 1..4: the first tick posts a message, the others show the banner
        if (this.activity.pausecount == 2 || this.activity.pausecount == 3 || this.activity.pausecount == 4) {
            this.activity.showads();
        }else if (this.activity.pausecount == 1) {
            this.activity.message = this.activity.mHandler.obtainMessage();
            this.activity.message.what = 0;
            this.activity.message.sendToTarget();
        }
        // Example: five runs starting from 0 give message, banner, banner, banner, then message
        // again.
        if (this.activity.pausecount == 4)
        {
            this.activity.pausecount=0;
        }
        

    }
}
