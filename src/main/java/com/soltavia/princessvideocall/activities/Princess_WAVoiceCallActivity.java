/*
 * Simulates an incoming voice call. A looping default ringtone plays until a control is pressed.
 * Accepting hides the top panel, shows the bottom panel and the close button, starts an
 * elapsed-time display and replaces the ringtone with a looping bundled audio clip. The timer is a
 * Runnable on timerHandler that reads startTime and reposts itself. Close controls stop the audio
 * and finish, and onDestroy removes the timer and releases whichever player is current.
 */
package com.soltavia.princessvideocall.activities;

import android.annotation.SuppressLint;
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

public class Princess_WAVoiceCallActivity extends AppCompatActivity {

    public MediaPlayer ringtonePlayer;
    public RelativeLayout layclose2;
    public RelativeLayout layclose;

    public LinearLayout atas,bawah;
    public ImageView profile;

    /**
     * The handler and the fields below are shared between the accept handler, which sets
     * startTime, and timerRunnable, which derives the display from it.
     */
    public Handler timerHandler;
    public TextView timer;
    public long startTime;
    public long elapsedMillis;
    public long totalElapsed;
    public int minutes;
    public int seconds;
    public int hours;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_wavoice_call);
        LinearLayout llShowAdsProgress = findViewById(R.id.llShowAdsProgress);

        atas = findViewById(R.id.atas);
        bawah = findViewById(R.id.bawah);

        timer = findViewById(R.id.txtcall);
        profile = findViewById(R.id.imguser2);
        RelativeLayout laypesan = findViewById(R.id.laypesan);

        // The add-user control is hidden on this screen.
        findViewById(R.id.adduser).setVisibility(View.INVISIBLE);

        layclose2 = findViewById(R.id.layclose2);

        layclose = findViewById(R.id.layclose);

        timerHandler = new Handler();

        // The message and both close controls stop the audio and then finish.
        laypesan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.stop();
                finish();
            }
        });


        layclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.stop();
                finish();
            }
        });

        layclose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtonePlayer.stop();
                finish();
            }
        });

        // It is assigned after the listeners are attached, but no click can run before onCreate
        // returns, so every handler sees a player.
        ringtonePlayer=MediaPlayer.create(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ringtonePlayer.start();
        ringtonePlayer.setLooping(true);

        CircleImageView userProfile = findViewById(R.id.ivUser);
        userProfile.setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_one));
        profile.setImageDrawable(getResources().getDrawable(R.drawable.iv_char1));


        RelativeLayout getstart = findViewById(R.id.layterima);
        getstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atas.setVisibility(View.GONE);
                layclose.setVisibility(View.VISIBLE);
                bawah.setVisibility(View.VISIBLE);
                profile.setVisibility(View.VISIBLE);
                // uptimeMillis does not count deep sleep, so the timer measures awake time since
                // the call was accepted.
                startTime = SystemClock.uptimeMillis();
                // A zero delay runs the timer on the next turn of the main thread's message loop.
                timerHandler.postDelayed(timerRunnable, 0);

                // The ringtone is stopped and released, and the field is replaced by a looping
                // player for the bundled audio clip.
                ringtonePlayer.stop();
                ringtonePlayer.release();
                // The bundled clip is tied to the activity context.
                ringtonePlayer = MediaPlayer.create(Princess_WAVoiceCallActivity.this, R.raw.princess_audio);
                ringtonePlayer.setLooping(true);
                ringtonePlayer.start();
            }

        });

    }

    @Override
    public final void onDestroy() {
        // Back finishes through the default handler, so the ringtone or call audio stops here,
        // and the timer is dropped with the screen.
        timerHandler.removeCallbacks(timerRunnable);
        ringtonePlayer.release();
        super.onDestroy();
    }

    /**
     * Field initializer, built at construction before onCreate; it reads timerHandler, startTime
     * and timer only when it runs.
     */
    public Runnable timerRunnable = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void run() {
            // Example: 3725400 ms gives 3725 seconds, then 62 minutes and 5 seconds, then 1 hour;
            // minutes % 60 is 2, so the text reads "01:02:05".
            elapsedMillis = SystemClock.uptimeMillis() - startTime;
            totalElapsed = elapsedMillis;
            seconds = (int) (totalElapsed / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            hours = minutes / 60;
            int milliseconds = (int) (totalElapsed % 1000);
            timer.setText(String.format("%02d" , hours) + ":" + String.format("%02d" , minutes % 60) + ":" + String.format("%02d" , seconds));
            // It reposts itself with no delay, so it keeps refreshing until onDestroy removes it.
            timerHandler.postDelayed(this, 0);
        }
    };

}
