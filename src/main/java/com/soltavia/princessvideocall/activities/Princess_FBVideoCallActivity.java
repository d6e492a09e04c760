/*
 * Shows an incoming video-call screen that loops the fb_tunes ringtone until the user answers or
 * ends the call. Answering stops the ringtone, swaps the main layout for the bottom layout,
 * reveals the camera preview surface and starts the bundled fb_master video, which loops once
 * prepared. The surface callbacks tie the camera's lifetime to the preview surface: it opens and
 * previews when the surface appears, and it stops and is released when the surface goes. Every end
 * button and Back stop the ringtone and finish the activity, and onDestroy releases the player.
 */
package com.soltavia.princessvideocall.activities;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.soltavia.princessvideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Princess_FBVideoCallActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Holds an open camera only between surfaceCreated and surfaceDestroyed, and is null before
     * the first and after each release.
     */
    public Camera camera;
    /**
     * Created in onCreate and shared by the end, answer and back handlers; stop() may run from
     * several of them, but release() runs only in onDestroy.
     */
    public MediaPlayer ringtonePlayer;
    public CircleImageView userAvatar;
    public ImageView backImage;
    public SurfaceView previewSurface;
    public SurfaceHolder surfaceHolder;
    public LinearLayout bottomLayout;
    public LinearLayout mainLayout;
    public VideoView videoView;

    @Override
    public final void onBackPressed() {
        ringtonePlayer.stop();
        finish();
    }

    @Override
    public final void onDestroy() {
        // Stopping the ringtone does not free the player: release it with the screen.
        ringtonePlayer.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the status bar, which is then tinted a translucent black so
        // the bar stays readable over the picture.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_fbvideo_call);
        LinearLayout adsProgressLayout = findViewById(R.id.llShowAdsProgress);
        previewSurface = (SurfaceView) findViewById(R.id.surfaceView);
        // A SurfaceView that is GONE has no surface, so surfaceCreated, and with it the camera,
        // waits until the answer click makes the view visible.
        previewSurface.setVisibility(View.GONE);
        surfaceHolder = previewSurface.getHolder();
        surfaceHolder.addCallback(this);
        this.surfaceHolder.setFormat(PixelFormat.OPAQUE);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(null);

        try {
            // Builds an android.resource URI from the package name and the raw resource id so
            // VideoView plays the clip bundled with the app; the clip only starts on answer.
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fb_master));

        } catch (Exception e) {

            e.printStackTrace();
        }

        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                int videoProportion = videoWidth / videoHeight;
                int screenWidth = videoView.getWidth();
                int screenHeight = videoView.getHeight();
                int screenProportion = screenWidth / screenHeight;
                previewSurface.getHeight();
                // Looping makes the clip restart at its end for as long as the call screen stays
                // open.
                mp.setLooping(true);
            }
        });
        Handler handler = new Handler();

        mainLayout = findViewById(R.id.layutama);
        bottomLayout = findViewById(R.id.laybawah2);
        TextView timerText = findViewById(R.id.txtwaktu);

        // The ringtone starts as soon as the screen is created and keeps looping until a button or
        // Back stops it.
        ringtonePlayer = MediaPlayer.create(this, R.raw.fb_tunes);
        ringtonePlayer.start(); // Start playing the ringtone
        ringtonePlayer.setLooping(true);
        // End call button behavior
        RelativeLayout endCallButton = findViewById(R.id.laytolak);
        // Calling finish() before stop() still stops the ringtone, because finish() only schedules
        // the teardown and the rest of the click handler runs first.
        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });


        ImageView endCallButton1 = findViewById(R.id.imgback2);
        endCallButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });


        RelativeLayout endCallButton3 = findViewById(R.id.laytolak2);
        endCallButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });
        // Answer call button behavior
        RelativeLayout answerCallButton = findViewById(R.id.layterima);
        answerCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Stop the ringtone playback

                ringtonePlayer.stop();
                // Making the surface visible creates it, and that fires surfaceCreated, which
                // opens the camera preview.
                previewSurface.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);

                bottomLayout.setVisibility(View.VISIBLE);
                // backImage is assigned further down in onCreate, but that happens before any
                // click can arrive, so the field is set by the time this runs.
                backImage.setVisibility(View.GONE);
                videoView.start();
            }
        });

        // Initialize the CircleImageView and ImageView
        userAvatar = findViewById(R.id.fbimguser);
        backImage = findViewById(R.id.imgback);

        // Set the image for the CircleImageView
        userAvatar.setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_one));

        // Set the image for the ImageView
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.iv_char1));

    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Opens camera id 1 each time the surface is created; surfaceDestroyed releases it so that
        // the next open can succeed.
        camera = Camera.open(1);

        // Set camera parameters and orientation
        Camera.Parameters parameters = camera.getParameters();
        camera.setParameters(parameters);
        // Rotates the displayed preview by 90 degrees.
        camera.setDisplayOrientation(90);

        // Set surface holder and start preview
        try {
            // The preview has to be bound to the holder before startPreview; any exception here is
            // ignored and the surface stays empty.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview before releasing the camera, then clears the field so a later
        // surfaceCreated opens a fresh camera.
        camera.stopPreview();  // Stop the camera preview when the surface is destroyed
        camera.release();      // Release the camera resource
        camera = null;
    }


}
