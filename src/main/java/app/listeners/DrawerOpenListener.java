package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;

/**
 * Menu button that opens the navigation drawer on the selection screen.
 */
public final class DrawerOpenListener implements View.OnClickListener {
    public final Princess_SelectionActivity activity;

    public DrawerOpenListener(Princess_SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // Opens the drawer docked at the start edge. If there is none, the click throws instead
        // of doing nothing.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
