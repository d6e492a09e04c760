/*
 * Simulates an incoming video call. A looping default ringtone plays while the caller's profile is
 * shown. Accepting stops the ringtone, hides the caller details, moves the camera preview from the
 * first SurfaceView to the second and starts a bundled looping video. The activity is the
 * SurfaceHolder callback for both surfaces: when a surface is created it opens camera id 1 and
 * previews into it, and when the surface is destroyed it stops and releases the camera. The close
 * controls stop the ringtone and finish the screen, and onDestroy releases the player.
 */
package com.soltavia.princessvideocall.activities;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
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

public class Princess_WAVideoCallActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Created in onCreate before any click or back press can reach it, and shared by every close
     * handler, the accept handler and onDestroy.
     */
    public MediaPlayer ringtonePlayer;
    public LinearLayout bawah;
    public LinearLayout atas;

    /**
     * Holds the camera between surfaceCreated and surfaceDestroyed, and is null outside that span.
     */
    public Camera camera;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public VideoView videoView;
    public TextView calling;
    public CircleImageView profile;
    public TextView txtname;
    public RelativeLayout layclose;
    public ImageView adduser;
    public SurfaceView surfaceView2;

    @Override
    public final void onBackPressed() {
        // Stop only halts playback; the player is released later, in onDestroy.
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
        // The layout draws behind the status bar, and the bar is tinted a translucent black (alpha
        // 0x44).
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_wavideo_call);
        LinearLayout llShowAdsProgress = findViewById(R.id.llShowAdsProgress);

        // The ringtone URI comes from the device's default ringtone setting; looping is set after
        // start and still applies, so the sound repeats until a handler stops it.
        ringtonePlayer=MediaPlayer.create(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ringtonePlayer.start();
        ringtonePlayer.setLooping(true);

        atas = findViewById(R.id.atas);
        bawah = findViewById(R.id.bawah);

        videoView = findViewById(R.id.videoView);

        try {

            // The URI is built from the package name and the raw resource id; if anything throws,
            // the trace is printed and the screen carries on without the video.
            videoView.setVideoURI(Uri.parse("android.resource://"+getPackageName()+ "/" + R.raw.fb_master));

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        videoView.requestFocus();
        surfaceView = findViewById(R.id.surfaceView);
        surfaceView2 = findViewById(R.id.surfaceView2);
        surfaceView2.setVisibility(View.GONE);
        // Registering the activity here means surfaceCreated opens the camera as soon as this
        // first surface is ready.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

        // Runs once the video has been prepared; it shows the first preview surface and makes the
        // clip loop.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                surfaceView.setVisibility(View.VISIBLE);
                // Proportions are computed but not applied to the layout
                int videoProportion = mp.getVideoWidth()
                        / mp.getVideoHeight();

                int screenProportion = videoView.getWidth()
                        / videoView.getHeight();

                surfaceView.getHeight();
                surfaceView2.getHeight();

                mp.setLooping(true);

            }

        });

        final Handler handler = new Handler();
        calling = findViewById(R.id.txtcall);
        txtname  = findViewById(R.id.txtname);
        profile = findViewById(R.id.imguser);
        profile.setImageDrawable(getResources().getDrawable(R.drawable.iv_bg_one));
        adduser = findViewById(R.id.adduser);
        // Hidden until the call is accepted.
        adduser.setVisibility(View.INVISIBLE);

        // All three close controls finish and then stop the ringtone; stop still runs because
        // finish only schedules the teardown.
        RelativeLayout back = findViewById(R.id.layclose2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });

        RelativeLayout back2 = findViewById(R.id.laypesan);
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });


        layclose = findViewById(R.id.layclose);
        layclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ringtonePlayer.stop();
            }
        });


        // Accept handler: switches the screen from ringing to the in-call layout.
        RelativeLayout getstart = findViewById(R.id.layterima);
        getstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ringtonePlayer.stop();

                calling.setVisibility(View.GONE);
                txtname.setVisibility(View.GONE);
                profile.setVisibility(View.GONE);
                adduser.setVisibility(View.VISIBLE);
                // Hiding the first surface destroys it, which stops and releases the camera
                // through surfaceDestroyed; showing the second surface creates it on the next
                // layout, and the callback added below then reopens the camera into it.
                surfaceView.setVisibility(View.GONE);
                surfaceView2.setVisibility(View.VISIBLE);

                // From here on the field points at the second surface's holder.
                surfaceHolder = surfaceView2.getHolder();
                surfaceHolder.addCallback(Princess_WAVideoCallActivity.this);
                surfaceHolder.setFormat(PixelFormat.OPAQUE);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

                // Plays the clip whose URI was set in onCreate.
                videoView.start();

                atas.setVisibility(View.GONE);
                bawah.setVisibility(View.VISIBLE);
                layclose.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Opens camera id 1. Its parameters are read and written back unchanged, and the display
        // is rotated 90 degrees.
        camera = Camera.open(1);
        Camera.Parameters parameters = camera.getParameters();
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        try {
            // setPreviewDisplay can throw an IOException, so preview start is wrapped.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // Preview failures are ignored
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is stopped before it is released, and the field is cleared so no released
        // camera is kept.
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
