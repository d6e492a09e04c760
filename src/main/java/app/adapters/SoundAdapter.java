/*
 * Shows a RecyclerView list of sound rows, each inflated from item_sound and labelled with the
 * name at the same index in soundNames. The row count comes from sounds while the text comes from
 * soundNames, so the two lists are read in parallel by position.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.soltavia.princessvideocall.R;

import java.util.ArrayList;

public final class SoundAdapter extends RecyclerView.Adapter {

    /**
     * Used only as the context for LayoutInflater when rows are created.
     */
    public Activity activity;
    public ArrayList<String> sounds;
    /**
     * Must hold at least as many entries as sounds, or binding the trailing rows throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> soundNames;

    public final class SoundViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public SoundViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_sound);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_sound)");
            this.nameView = (TextView) findViewById;
        }
    }

    public SoundAdapter(Activity activity, ArrayList<String> sounds, ArrayList<String> soundNames) {
        // Throws if activity is null; the two lists are stored as given, with no null check.
        Intrinsics.checkNotNullParameter(activity, "contexts");
        this.activity = activity;
        this.soundNames = soundNames;
        this.sounds = sounds;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.sounds.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Delegates to RecyclerView.Adapter, which reports NO_ID for every row, so rows have no
        // stable IDs.
        return super.getItemId(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the position it was created for.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SoundViewHolder soundViewHolder = (SoundViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(soundViewHolder, "holder");
        // The check below throws if this entry is null, and the same applies to the name read
        // after it.
        Object soundItem = this.sounds.get(position);
        Intrinsics.checkNotNullExpressionValue(soundItem, "sounds[position]");
        final String sound = (String) soundItem;
        Object nameItem = this.soundNames.get(position);
        Intrinsics.checkNotNullExpressionValue(nameItem, "sound_names[position]");
        soundViewHolder.nameView.setText((String) nameItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_sound, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…tem_sound, parent, false)");
        return new SoundViewHolder(inflate);
    }
}
