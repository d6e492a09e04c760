/*
 * Handles a tap on a wallpaper row by starting PreviewWallpaperActivity with the row's drawable
 * resource ID as the int extra "wallpaper".
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.soltavia.princessvideocall.activities.PreviewWallpaperActivity;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int wallpaperId;

    public WallpaperClickListener(WallpaperAdapter wallpaperAdapter, int wallpaperId) {
        this.adapter = wallpaperAdapter;
        this.wallpaperId = wallpaperId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The context is read from the adapter at tap time, so if the adapter's context is
        // replaced after binding, the new one is used.
        Context context = adapter.context;
        Intrinsics.checkNotNull(context);
        context.startActivity(new Intent(adapter.context, PreviewWallpaperActivity.class).putExtra("wallpaper", wallpaperId));
    }
}
