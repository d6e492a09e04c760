/*
 * Lists the sound clips named in the string arrays sound_names and sounds in a one-column grid,
 * and plays the raw resource of the tapped row. The two lists are matched by index. A single
 * MediaPlayer field holds whichever clip is current: each tap replaces it and back releases it. A
 * banner ad is loaded at the end of onCreate.
 */
package com.soltavia.princessvideocall.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.SoundAdapter;
import app.listeners.SoundsBackListener;

import utils.ItemTouchListener;

public final class Princess_SoundsActivity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public SoundAdapter soundAdapter;
    /**
     * Display titles. Index i must match soundFiles at i, because the adapter and the tap handler
     * use the same positions.
     */
    public ArrayList<String> soundNames;
    /**
     * Raw resource names, resolved by name only at tap time; a name that is not found gives
     * resource id 0.
     */
    public ArrayList<String> soundFiles;

    public AdView bannerAd;
    public RecyclerView recyclerView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sounds);
        soundNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sound_names)));
        soundFiles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sounds)));
        View view = findViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_back)");
        backButton = (ImageView) view;
        recyclerView = findViewById(R.id.recycler_view);

        soundAdapter = new SoundAdapter(this, soundFiles, soundNames);
        Intrinsics.checkNotNull(recyclerView);

        recyclerView.setHasFixedSize(true);

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        Intrinsics.checkNotNull(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        Intrinsics.checkNotNull(recyclerView);

        recyclerView.setAdapter(soundAdapter);
        Intrinsics.checkNotNull(recyclerView);

        recyclerView.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemClickListener() {

            @Override
            public final void onItemClick(View view, int position) {
                // Stop the sound that is still playing, and release the last player, before
                // starting the chosen one
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
                // The tapped position indexes soundFiles. For example, tapping the third row plays
                // the raw resource named by sounds[2] in this package.
                mediaPlayer = MediaPlayer.create(Princess_SoundsActivity.this, getResources().getIdentifier(soundFiles.get(position), "raw", getPackageName()));
                mediaPlayer.start();
            }
        }));

        // checkNotNullExpressionValue above already throws when the view is missing, so this
        // branch is reached only if backButton is cleared in between.
        View backView = backButton;
        if (backView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_back");
            throw null;
        }
        backView.setOnClickListener(new SoundsBackListener(Princess_SoundsActivity.this));
        bannerAd = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        Intrinsics.checkNotNull(bannerAd);
        // The request carries no extra targeting; the banner view found by R.id.adView must exist
        // or checkNotNull throws first.
        bannerAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // The player is stopped and released after super; finish() ends the activity even when
        // super did not.
        super.onBackPressed();

        if (mediaPlayer != null) {
            Intrinsics.checkNotNull(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        this.finish();
    }
}
