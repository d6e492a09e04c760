/*
 * Main menu screen. On creation it asks for the draw-over-other-apps permission and the camera
 * permission, and it sets up notifications unless the "notification" flag in keyboard_prefs is
 * false. It then hands each menu icon's clicks to a listener object built around this activity.
 * The navigation drawer is closed by back or after a drawer item is chosen. The overlay request
 * and onActivityResult form a loop: under request code 5469, the settings page is reopened each
 * time the user comes back without granting the permission.
 */
package com.soltavia.princessvideocall.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;
import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DrawerOpenListener;
import app.listeners.MoreAppsOpenListener;
import app.listeners.PrankPreferences;
import app.listeners.ScheduleOpenListener;
import app.listeners.SoundsOpenListener;
import app.listeners.ThemeOpenListener;
import app.listeners.WallpapersOpenListener;

import utils.NotificationHelper;

public class Princess_SelectionActivity extends AppCompatActivity
implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate; onBackPressed and onNavigationItemSelected both dereference it, so
     * they rely on onCreate having found R.id.drawer_layout.
     */
    public DrawerLayout drawerLayout;
    public FrameLayout container;

    public NavigationView navigationView;
    /**
     * Built in onCreate from this activity before the ad ids are read through it.
     */
    public PrankPreferences adHelper;

    /**
     * Returns at once when the permission is already held. Otherwise it opens the system page for
     * this package's overlay setting, and the outcome arrives in onActivityResult under request
     * code 5469.
     */
    public final void requestOverlayPermission() {
        if (Settings.canDrawOverlays(this)) return;
        final String packageName = getPackageName();
        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName));
        startActivityForResult(intent, 5469);
    }

    /**
     * Back only closes an open start-edge drawer; super is not called, so with the drawer shut the
     * press is consumed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = this.drawerLayout;
        // closeDrawer throws IllegalArgumentException when no drawer is docked at the start edge.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The drawer menu has one item, Settings.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item is not inspected, so any selection opens settings; the drawer is then closed
        // behind it, and returning true marks the item as handled.
        startActivity(new Intent(this, SettingActivity.class));
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.content_main);
        // At start the overlay page is opened only on API 28 and above; requestOverlayPermission
        // checks the permission again itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !Settings.canDrawOverlays(this)) {
            requestOverlayPermission();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT
            );
        }
        // Camera access is requested under code 1 only when it is not yet granted.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
        adHelper = new PrankPreferences(this);
        SharedPreferences prefs = getSharedPreferences(
                "keyboard_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The flag defaults to true, so a first launch with no stored value sets up notifications.
        boolean isOpened = prefs
                .getBoolean("notification", true);

        if (isOpened) {
            NotificationHelper.setUp(this);
        }
        adHelper.getAppId();
        adHelper.getAppOpenId();
        adHelper.getPref("nativeId");
        adHelper.getPref("interId");
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Clicks can only arrive after onCreate returns, by which point drawerLayout and
        // navigationView, assigned below, are set.
        findViewById(R.id.iv_drawer).setOnClickListener(new DrawerOpenListener(this));
        findViewById(R.id.ivScheduleCall).setOnClickListener(new ScheduleOpenListener(this));
        findViewById(R.id.ivTheme).setOnClickListener(new ThemeOpenListener(this));
        findViewById(R.id.ivWallpaper).setOnClickListener(new WallpapersOpenListener(this));
        findViewById(R.id.ivSounds).setOnClickListener(new SoundsOpenListener(this));
        RelativeLayout rlNative = findViewById(R.id.rl_native);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        container = findViewById(R.id.container);
        ImageView ivDrawer = findViewById(R.id.iv_drawer);
        LinearLayout llOne = findViewById(R.id.llOne);
        LinearLayout llTwo = findViewById(R.id.llTwo);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        LinearLayout llShowAdsProgress = findViewById(R.id.llShowAdsProgress);

        // Sends drawer item taps to onNavigationItemSelected above.
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.ivMoreApps).setOnClickListener(new MoreAppsOpenListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each return under code 5469 without the permission opens the page again, so the user is
        // sent back until it is granted.
        if (requestCode == 5469 && !Settings.canDrawOverlays(this)) {
            requestOverlayPermission();
        }
        if (requestCode == 17326) {
            String tag;
            String message;
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    return;
                }
                tag = "RESULT_OK  :";
                message = "" + resultCode;
            } else if (resultCode == RESULT_CANCELED) {
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                tag = "RESULT_CANCELED  :";
                message = "" + resultCode;
            } else {
                if (resultCode != 1 || resultCode == 1) {
                    return;
                }
                tag = "RESULT_IN_APP_FAILED:";
                message = "" + resultCode;
            }
            Log.d(tag, message);
        }
    }
}
