/*
 * Fake incoming system call: the default ringtone loops until the user answers or declines.
 * Answering hides the top layout and shows the call views. It also starts the elapsed-time
 * Runnable and swaps the ringtone player for a looping princess_audio clip. The close and message
 * areas stop the current sound and finish. One MediaPlayer field is shared by every handler and
 * released in onDestroy, and the timer runs on the timerHandler created in onCreate.
 */
package com.soltavia.princessvideocall.activities;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavia.princessvideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Princess_SystemCallActivity extends AppCompatActivity {

    public MediaPlayer ringtone;
    public Handler timerHandler;
    public TextView callTimer;
    public ImageView userImage;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout closeLayout;
    public RelativeLayout closeLayout2;
    /**
     * seconds, minutes and hours are recomputed together on every timer tick from the same elapsed
     * value.
     */
    public int seconds;
    public int hours;

    public int minutes;
    /**
     * Uptime taken at answer; uptimeMillis does not advance in deep sleep, so the shown duration
     * can fall behind wall time.
     */
    public long startUptime;
    public long elapsedMillis;
    public long totalElapsed = 0L;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        setContentView(R.layout.activity_telegram);
        topLayout = findViewById(R.id.atas);
        RelativeLayout relativeLayout = findViewById(R.id.rlMain);
        bottomLayout = findViewById(R.id.bawah);
        callTimer = findViewById(R.id.txtcall);
        userImage = findViewById(R.id.imguser2);
        findViewById(R.id.adduser).setVisibility(View.INVISIBLE);
        RelativeLayout relativeLayout2 = findViewById(R.id.laypesan);
        closeLayout2 = findViewById(R.id.layclose2);
        closeLayout = findViewById(R.id.layclose);
        // Both close layouts and the message layout behave alike: they stop whichever player
        // ringtone currently holds and finish, leaving release to onDestroy.
        closeLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ringtone.stop();
                finish();
            }

        });

        timerHandler = new Handler();
        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ringtone.stop();
                finish();
            }

        });

        ringtone = MediaPlayer.create(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Looping is switched on right after start, so the ringtone repeats until a handler stops
        // it.
        ringtone.start();
        ringtone.setLooping(true);
        ((CircleImageView) findViewById(R.id.imguser)).setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_one));
        userImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_char1));
        findViewById(R.id.layterima).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                userImage.setVisibility(View.VISIBLE);
                startUptime = SystemClock.uptimeMillis();
                // A 0 ms delay runs the first tick on the next pass of the main loop rather than
                // inside this click.
                timerHandler.postDelayed(timerRunnable, 0L);
                ringtone.stop();

                // On answer the ringtone player is released and replaced by one that loops
                // princess_audio; if creation throws, the call screen stays up without audio.
                try {
                    ringtone.release();
                    ringtone = MediaPlayer.create(Princess_SystemCallActivity.this,  R.raw.princess_audio);
                    ringtone.setLooping(true);
                    ringtone.start();
                } catch (IllegalArgumentException illegalArgumentException) {
                    illegalArgumentException.printStackTrace();
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }

            }
        });


        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringtone.stop();
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Back finishes through the default handler, so the ringtone or call audio stops here,
        // and the timer is dropped with the screen.
        timerHandler.removeCallbacks(timerRunnable);
        ringtone.release();
        super.onDestroy();
    }

    /**
     * A single instance, so onDestroy removes exactly the callback that the answer handler posted
     * and the Runnable reposts.
     */
    public TimerRunnable timerRunnable = new TimerRunnable();

    // Updates the call duration text and reschedules itself
    final class TimerRunnable implements Runnable {
        @Override
        public final void run() {
            // Example: 3,725,400 ms since answer gives totalSeconds 3725. Then seconds = 3725 % 60
            // = 5, minutes = 3725 / 60 = 62, hours = 62 / 60 = 1, and minutes = 62 % 60 = 2, shown
            // as 01:02:05.
            elapsedMillis = SystemClock.uptimeMillis() - startUptime;
            totalElapsed = elapsedMillis + 0L;
            int totalSeconds = (int) (totalElapsed / 1000);
            seconds = totalSeconds;
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            hours = minutes / 60;
            minutes = minutes % 60;
            long millis = totalElapsed % 1000;
            callTimer.setText(String.format("%02d", hours) + ":" +
                    String.format("%02d", minutes) + ":" +
                    String.format("%02d", seconds));
            // Reposted with no delay, so the text is redrawn on every main-loop pass rather than
            // once a second; only removeCallbacks in onDestroy stops it.
            timerHandler.postDelayed(this, 0);
        }
    }
}
