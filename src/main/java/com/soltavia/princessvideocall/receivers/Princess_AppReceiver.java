/*
 * Starts the call screen for a scheduled call when its alarm fires. The app and mode come from
 * Princess_MainActivity's static fields read at that moment, not from the alarm intent, so they
 * must still hold the user's choice when the alarm arrives.
 */
package com.soltavia.princessvideocall.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltavia.princessvideocall.activities.Princess_FBVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;
import com.soltavia.princessvideocall.activities.Princess_MainActivity;
import com.soltavia.princessvideocall.activities.Princess_SystemCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVoiceCallActivity;

/**
 * Receives the alarm of a scheduled call and starts the call screen that the main screen's start
 * button would start at once for the chosen app and mode.
 */
public class Princess_AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent alarm) {
        int app = Princess_MainActivity.selectedApp;
        // Mode 2 means voice; every other mode value gives the video screen.
        boolean voice = Princess_MainActivity.selectedMode == 2;
        Class<?> screen;
        if (app == 1) {
            screen = voice ? Princess_WAVoiceCallActivity.class : Princess_WAVideoCallActivity.class;
        } else if (app == 2) {
            screen = voice ? Princess_FBVoiceCallActivity.class : Princess_FBVideoCallActivity.class;
        } else if (app == 3) {
            // App 3 has a voice screen of its own but shows the FB video screen for video.
            screen = voice ? Princess_SystemCallActivity.class : Princess_FBVideoCallActivity.class;
        } else {
            // Any other app value starts nothing.
            return;
        }
        // A receiver's context is not an activity, so starting one from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, screen).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
