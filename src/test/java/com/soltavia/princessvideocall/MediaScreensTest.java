/*
 * Checks the sounds list, the wallpaper grid, the wallpaper preview and the more-apps page under
 * Robolectric. tap() sends a down and an up touch at a row's centre through the list itself. The
 * sounds test follows the single MediaPlayer the screen keeps: a new tap and the back arrow must
 * each release the player in use. The wallpaper tests pass a drawable resource id to the preview
 * as the int extra "wallpaper", then confirm or cancel the preview's dialog.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavia.princessvideocall.activities.PreviewWallpaperActivity;
import com.soltavia.princessvideocall.activities.Princess_MoreAppsActivity;
import com.soltavia.princessvideocall.activities.Princess_SoundsActivity;
import com.soltavia.princessvideocall.activities.WallpapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Jobs 17-20: sounds, wallpapers, the wallpaper preview and more apps.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * The touch is sent through the list's own dispatchTouchEvent so that touch listeners on the
     * list see the whole gesture. The row is a laid-out child index, not an adapter position, so
     * only rows on screen can be tapped. Child left and top are already relative to the list,
     * which is the frame dispatchTouchEvent expects.
     */
    static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTappedSoundPlaysAndStopsTheOnePlaying() {
        // Every source reports a 1000 ms duration and no preparation delay, so a started sound
        // finishes after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Princess_SoundsActivity sounds = Robolectric.buildActivity(Princess_SoundsActivity.class).setup().get();
        RecyclerView list = sounds.recyclerView;
        String[] names = sounds.getResources().getStringArray(R.array.sound_names);
        // Every name must have a laid-out row, and each row's text must match the array in order.
        assertEquals(names.length, list.getChildCount());
        for (int row = 0; row < names.length; row++) {
            assertEquals(names[row], ((TextView) list.getChildAt(row).findViewById(R.id.tv_sound)).getText().toString());
        }
        assertNotNull(sounds.bannerAd.request);

        tap(list, 0);
        MediaPlayer first = sounds.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(R.raw.sound1, shadowOf(first).getSourceResId());
        tap(list, 1);
        // END is the state after release(), so tapping row 1 must release the player for row 0
        // before a new one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(sounds.mediaPlayer.isPlaying());
        assertEquals(R.raw.sound2, shadowOf(sounds.mediaPlayer).getSourceResId());
        // A sound that has played to its end is released too when the next one is tapped.
        MediaPlayer ended = sounds.mediaPlayer;
        // Two seconds is longer than the 1000 ms duration, so this sound plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ended.isPlaying());
        tap(list, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());

        MediaPlayer playing = sounds.mediaPlayer;
        // The back arrow must release the player that is playing, then finish the screen.
        sounds.findViewById(R.id.iv_back).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(sounds.isFinishing());
    }

    @Test
    public void aTappedWallpaperOpensItsPreview() {
        WallpapersActivity wallpapers = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        RecyclerView grid = wallpapers.recyclerView;
        // Nine wallpapers appear in two columns. Only the first four rows are tapped, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int[] drawables = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four};
        for (int k = 0; k < drawables.length; k++) {
            grid.findViewHolderForAdapterPosition(k).itemView.performClick();
            Intent preview = shadowOf(wallpapers).getNextStartedActivity();
            assertEquals(PreviewWallpaperActivity.class.getName(), preview.getComponent().getClassName());
            // A missing extra would read as the default 0, which never equals a drawable id.
            assertEquals(drawables[k], preview.getIntExtra("wallpaper", 0));
        }
    }

    @Test
    public void thePreviewSetsTheWallpaperOnceConfirmed() {
        PreviewWallpaperActivity preview = Robolectric.buildActivity(PreviewWallpaperActivity.class,
                new Intent().putExtra("wallpaper", R.drawable.three)).setup().get();
        ImageView shown = preview.findViewById(R.id.iv_preview);
        // getCreatedFromResId shows which resource the shown drawable was loaded from.
        assertEquals(R.drawable.three, shadowOf(shown.getDrawable()).getCreatedFromResId());

        preview.findViewById(R.id.btn_set).performClick();
        // Idling lets the confirmation dialog show before its buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The button colours are compared as the resolved colour ints of R.color.blue and
        // R.color.red.
        assertEquals(preview.getColor(R.color.blue), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(preview.getColor(R.color.red), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the confirmed drawable is set, and wallpaper one is not.
        assertTrue(WallpaperManager.getInstance(preview).hasResourceWallpaper(R.drawable.three));
        assertFalse(WallpaperManager.getInstance(preview).hasResourceWallpaper(R.drawable.one));

        preview.findViewById(R.id.btn_set).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog; nothing else is checked after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void moreAppsOpensEachStorePage() {
        Princess_MoreAppsActivity more = Robolectric.buildActivity(Princess_MoreAppsActivity.class).setup().get();
        int[] buttons = {R.id.tv_remote, R.id.princess, R.id.boboi};
        String[] packages = {"com.universal.tv.remote.control.any.tv", "com.soltavia.princessvideocall",
                "com.boboiboy.fakecall.incomingcallfromboibo.phonboboiboy"};
        for (int i = 0; i < buttons.length; i++) {
            more.findViewById(buttons[i]).performClick();
            Intent store = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + packages[i], store.getDataString());
        }
        more.findViewById(R.id.iv_back).performClick();
        assertTrue(more.isFinishing());
    }
}
