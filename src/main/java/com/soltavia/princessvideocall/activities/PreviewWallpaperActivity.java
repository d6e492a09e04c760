/*
 * Shows the drawable whose id arrives in the starting intent and sets it as the wallpaper only
 * after a confirm step. onCreate reads the id once, puts it in the preview image and wires two
 * buttons. The back button goes to WallpaperBackListener. The set button builds a fresh dialog on
 * each click; its positive button hands this activity and the stored id to WallpaperSetListener,
 * and its negative button uses the shared DialogDismissListener.
 */
package com.soltavia.princessvideocall.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DialogButtonColorListener;
import app.listeners.DialogDismissListener;
import app.listeners.WallpaperBackListener;
import app.listeners.WallpaperSetListener;

/**
 * Shows one wallpaper full screen and sets it as the device wallpaper once the user confirms.
 */
public class PreviewWallpaperActivity extends AppCompatActivity {
    /**
     * Used when the intent has no "wallpaper" extra; 0 is never a real resource id, so it marks a
     * missing extra.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Written in onCreate before any click can happen, so the dialog's set button always gets the
     * same id the preview shows.
     */
    public int wallpaperId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_wallpaper);
        // WallpaperClickListener hands the drawable id over as "wallpaper".
        wallpaperId = getIntent().getIntExtra("wallpaper", DEFAULT_VALUE);
        ((ImageView) findViewById(R.id.iv_preview)).setImageResource(wallpaperId);
        // The back icon is not the system Back key; only this view uses WallpaperBackListener.
        findViewById(R.id.iv_back).setOnClickListener(new WallpaperBackListener(this));
        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A new dialog is built per click, so repeated taps never reuse a dismissed
                // dialog.
                AlertDialog dialog = new AlertDialog.Builder(PreviewWallpaperActivity.this)
                        .setMessage("Set this picture as your wallpaper?")
                        .setPositiveButton("Set", new WallpaperSetListener(PreviewWallpaperActivity.this, wallpaperId))
                        .setNegativeButton("Cancel", DialogDismissListener.INSTANCE)
                        .create();
                // Attached before show() so it fires on this showing; the listener is given both
                // the dialog and the activity.
                dialog.setOnShowListener(new DialogButtonColorListener(dialog, PreviewWallpaperActivity.this));
                dialog.show();
            }
        });
    }
}
