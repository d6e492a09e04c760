/*
 * The gesture detector only tells whether the events so far ended a single tap.
 * onInterceptTouchEvent feeds it events that land on a row and, when a tap ends there, calls the
 * listener with that row and its adapter position.
 */
package utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a row of a RecyclerView into onItemClick with that row and its position.
 */
public final class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public ItemTouchListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True here makes the detector return true on the up event of a tap, which is the
                // only signal read.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Because of &&, the detector is fed only events over a row, so a gesture begun over empty
        // space is seen in part.
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row != null && gestureDetector.onTouchEvent(e)) {
            // The position can be NO_POSITION (-1) when the row is being removed or is not laid
            // out yet; the listener gets it as is.
            listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
        }
        // Always false, so the RecyclerView keeps its own scrolling and the rows still get every
        // touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
