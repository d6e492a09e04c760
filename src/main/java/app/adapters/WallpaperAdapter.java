/*
 * Shows a RecyclerView list of wallpaper images whose items are drawable resource IDs. Each bound
 * row displays its image and gets a WallpaperClickListener carrying the same ID, so tapping a row
 * opens the preview screen for that wallpaper.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.soltavia.princessvideocall.R;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Drawable resource IDs, one per row; the row count is this list's size.
     */
    public ArrayList<Integer> items;

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public WallpaperViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_wallpaper);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_wallpaper)");
            this.imageView = (ImageView) findViewById;
        }
    }

    public WallpaperAdapter(Context context, ArrayList<Integer> arrayList) {
        // Throws if context is null; arrayList is stored as given and read on every count and
        // bind.
        Intrinsics.checkNotNullParameter(context, "contexts");
        this.context = context;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Delegates to the base adapter, which reports NO_ID, so no stable IDs are used.
        return super.getItemId(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for its own position;
        // onCreateViewHolder ignores the value and inflates item_wallpaper every time.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(wallpaperViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // The check above throws on a null entry, so the unboxing here never sees null.
        int wallpaperId = ((Number) item).intValue();
        wallpaperViewHolder.imageView.setImageResource(wallpaperId);
        // A fresh listener replaces the one from any earlier bind, so a tap always opens the ID
        // currently shown in this row.
        wallpaperViewHolder.imageView.setOnClickListener(new WallpaperClickListener(this, wallpaperId));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…wallpaper, parent, false)");
        return new WallpaperViewHolder(inflate);
    }
}
