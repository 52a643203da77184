/*
 * Splash activity that shows the lsplashscreen layout with its image view hidden. A background
 * thread then waits one second, starts MyActivity and finishes this activity, which removes it
 * from the back stack. Separately, a Timer posts a runnable to the UI thread four seconds after
 * start.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class aSplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsplashscreen);

        ImageView iv = (ImageView) findViewById(R.id.lSplashScreen_imageView);
        iv.setVisibility(View.GONE);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };

        Timer t = new Timer();
        t.schedule(task, 4000);
        Thread timer = new Thread() {
            public void run() {
                // The sleep runs off the UI thread, so onCreate returns and the layout is drawn
                // while the thread waits.
                try {
                    sleep(1000);
                    Log.e("Checking", "Start..");
                    Intent intent = new Intent(getBaseContext(), MyActivity.class);
                    startActivity(intent);
                    aSplashScreen.this.finish();
                } catch (Exception e) {

                }
            }
        };
        timer.start();
    }

}
