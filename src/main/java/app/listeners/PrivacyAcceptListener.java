/*
 * Guards the privacy screen. When the terms checkbox is ticked it opens the splash screen;
 * otherwise it puts an error on the checkbox and stays on this screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;
import com.soltavia.princessvideocall.activities.Princess_SplashActivity;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final Princess_PrivacyActivity activity;

    public final CheckBox checkBox;

    public PrivacyAcceptListener(Princess_PrivacyActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked()) {
            // The incoming "my_boolean_key" extra is passed on unchanged, or as false if it was
            // absent. The privacy activity is not finished here, so it stays on the back stack.
            activity.startActivity(new Intent(activity, Princess_SplashActivity.class)
                    .putExtra("my_boolean_key", activity.getIntent().getBooleanExtra("my_boolean_key", false)));
        } else {
            checkBox.setError("Please accept the terms and conditions");
        }
    }
}
