/*
 * Shows nine bundled wallpaper drawables in a two-column grid through WallpaperAdapter. The back
 * icon's listener receives this activity, and the system back button finishes the screen.
 */
package com.soltavia.princessvideocall.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.WallpapersBackListener;
import app.adapters.WallpaperAdapter;

public final class WallpapersActivity extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public WallpaperAdapter wallpaperAdapter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);

        // The list order is the order the grid shows, left to right and then row by row.
        ArrayList<Integer> wallpapers = new ArrayList<>();
        wallpapers.add(R.drawable.one);
        wallpapers.add(R.drawable.two);
        wallpapers.add(R.drawable.three);
        wallpapers.add(R.drawable.four);
        wallpapers.add(R.drawable.five);
        wallpapers.add(R.drawable.six);
        wallpapers.add(R.drawable.seven);
        wallpapers.add(R.drawable.eight);
        wallpapers.add(R.drawable.nine);
        ArrayList arrayLists = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.wallpapers)));
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        // The adapter gets the drawable resource ids, not the string array loaded above.
        wallpaperAdapter = new WallpaperAdapter(this, wallpapers);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relayout.
        recyclerView.setHasFixedSize(true);
        // Span count 2 gives two columns, so the nine items fill five rows, the last holding one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wallpaperAdapter);
        backButton.setOnClickListener(new WallpapersBackListener(this));
    }
}
