/*
 * Shows an incoming voice-call screen that loops the fb_tunes ringtone and displays an hh:mm:ss
 * call timer. Button handling goes to separate listener classes, each constructed with this
 * activity and its public fields. The shared Handler drives timerTask, which reposts itself and
 * recomputes the display from startUptime on every pass. onDestroy removes the pending timer posts
 * before releasing the player.
 */
package com.soltavia.princessvideocall.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavia.princessvideocall.R;

import app.listeners.CallEndListener;
import app.listeners.CallFinishListener;
import app.listeners.CallStartListener;
import app.listeners.CallStopListener;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Princess_FBVoiceCallActivity extends AppCompatActivity {

    /**
     * Offset in milliseconds added to the measured time; at 0 the timer counts from startUptime
     * itself.
     */
    public static final int INITIAL_STATE = 0;
    public Handler handler;
    /**
     * startUptime is an uptimeMillis reading that marks when counting begins, and timerTask
     * derives elapsedMillis and totalElapsed from it on each pass.
     */
    public long elapsedMillis, startUptime, totalElapsed = 0;
    public MediaPlayer ringtonePlayer;
    public CircleImageView userAvatar;
    public ImageView backImage;
    public int seconds, minutes, hours;

    public TextView timerText;
    public LinearLayout topLayout, bottomLayout;

    @Override
    public final void onBackPressed() {
        ringtonePlayer.stop();
        finish();
    }

    @Override
    public final void onDestroy() {
        // The timer and the player go with the screen: drop the one and release the other.
        handler.removeCallbacks(timerTask);
        ringtonePlayer.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_f_b_voice_call);

        // Created on the main thread, so timerTask runs on that thread and may update timerText
        // directly.
        handler = new Handler();
        topLayout = findViewById(R.id.laybawah1);
        bottomLayout = findViewById(R.id.laybawah2);
        timerText = findViewById(R.id.txtwaktu);

        ringtonePlayer = MediaPlayer.create(this, R.raw.fb_tunes);
        ringtonePlayer.start(); // Start playing the ringtone
        ringtonePlayer.setLooping(true);

        // End call button behavior
        RelativeLayout endCallButton = findViewById(R.id.laytolak);
        endCallButton.setOnClickListener(new CallEndListener(this));


        ImageView endCallButton1 = findViewById(R.id.imgback2);
        endCallButton1.setOnClickListener(new CallFinishListener(this));


        RelativeLayout endCallButton3 = findViewById(R.id.laytolak2);
        endCallButton3.setOnClickListener(new CallStopListener(this));
        // Answer call button behavior
        RelativeLayout answerCallButton = findViewById(R.id.layterima);
        answerCallButton.setOnClickListener(new CallStartListener(this));

        // Initialize the CircleImageView and ImageView
        userAvatar = findViewById(R.id.fbimguser);
        backImage = findViewById(R.id.imgback);

        // Set the image for the CircleImageView
        userAvatar.setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_one));

        // Set the image for the ImageView
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_char1));

    }

    // Updates the call duration text and reschedules itself
    public Runnable timerTask = new Runnable() {

        @Override
        public final void run() {
            // Measures against uptimeMillis, which does not jump when the wall clock is changed.
            elapsedMillis = SystemClock.uptimeMillis() - startUptime;
            totalElapsed = INITIAL_STATE + elapsedMillis;
            // For example, 3,725,000 ms gives seconds 3725, then minutes 62 and seconds 5, then
            // hours 1 and minutes 2, shown as 01:02:05; hours are never wrapped.
            seconds = (int) (totalElapsed / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            hours = minutes / 60;
            minutes = minutes % 60;
            int milliseconds = (int) (totalElapsed % 1000);
            timerText.setText(new StringBuilder().append(String.format("%02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds)).toString());
            // Reposting with no delay runs the task again on the next pass of the main loop, which
            // keeps the text current until onDestroy removes it.
            handler.postDelayed(this, 0);
        }


    };


}
