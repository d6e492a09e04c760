/*
 * Checks three library parts: the chip outline provider, the device-constraint trackers and the
 * telemetry client. The tracker tests build ConstraintTrackers with an executor that runs work
 * inline, so listener calls happen during the broadcast and can be counted. The telemetry test
 * serves a fake Binder for the start intent that reads one TelemetryRecord per transaction.
 * Declaring that intent unbindable makes the next send fail. One test also runs ConstraintTrackers
 * through its pipeline constructor.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import chip.ChipOutlineProvider;
import executors.DefaultWorkExecutor;
import service.TelemetryRecord;
import shared.Pipeline;
import shared.PipelineContext;
import shared.PipelineRequest;
import shared.PipelineResult;
import telemetry.IClientTelemetryService;
import telemetry.TelemetryClient;
import work.constraints.BatteryTracker;
import work.constraints.ConstraintTrackers;
import work.constraints.IdleTracker;
import work.constraints.NetworkTracker;
import work.constraints.StorageTracker;

/**
 * Jobs 22-24: the chip outline, the constraint trackers and the telemetry client.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * One application object is shared by every test in this class.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chipOutlineFollowsItsDrawable() {
        // A Chip must be built with a MaterialComponents theme so its style attributes resolve.
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light);
        Chip chip = new Chip(themed);
        chip.setText("chip");
        // The bounds give the drawable a non-empty 100 by 32 area to outline.
        chip.getChipDrawable().setBounds(0, 0, 100, 32);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty());

        // With no chip drawable, the provider must still write to the outline and set its alpha to
        // 0.
        Chip bare = new Chip(themed) {
            @Override
            public Drawable getChipDrawable() {
                return null;
            }
        };
        outline = new Outline();
        // Alpha starts at 1, so reading 0 proves the provider set it.
        outline.setAlpha(1f);
        new ChipOutlineProvider(bare).getOutline(bare, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
    }

    void online(boolean online) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    @Test
    public void aTrackerTellsItsListenersOfRealChangesOnly() {
        // Clearing the singleton makes getInstance build a new instance with this executor instead
        // of returning one made by an earlier test.
        ConstraintTrackers.instance = null;
        List<Runnable> executed = new ArrayList<>();
        // The executor records each task, then runs it on the calling thread.
        ConstraintTrackers trackers = ConstraintTrackers.getInstance(app, new DefaultWorkExecutor(command -> {
            executed.add(command);
            command.run();
        }));
        // Once an instance exists, getInstance returns it and ignores its arguments, even a null
        // executor.
        assertSame(trackers, ConstraintTrackers.getInstance(app, null));

        NetworkTracker network = (NetworkTracker) trackers.networkTracker;
        List<Boolean> told = new ArrayList<>();
        listeners.StateListener<Boolean> listener = told::add;
        // The listener is added to the field directly, so tracking starts only through the
        // explicit startTracking call.
        network.listeners.add(listener);
        online(true);
        network.startTracking();
        online(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The second broadcast finds the state unchanged, still offline, so it must notify no one.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Two real changes (none to true, true to false), each told on the executor.
        assertEquals(2, executed.size());
        assertEquals(List.of(true, false), told);

        // startTracking registered a receiver for CONNECTIVITY_ACTION. Removing the only listener
        // must unregister it.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        network.removeListener(listener);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void eachTrackerReadsTheDevice() {
        // A new instance is built directly here, not through the singleton.
        ConstraintTrackers trackers = new ConstraintTrackers(app, new DefaultWorkExecutor(Runnable::run));
        // The battery intents are sticky, so readState sees the latest one. A level of 10 out of
        // 100 must read as false, and 50 out of 100 as true.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertFalse(((BatteryTracker) trackers.batteryTracker).readState());
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertTrue(((BatteryTracker) trackers.batteryTracker).readState());

        StorageTracker storage = (StorageTracker) trackers.storageTracker;
        // Storage reads as true until a sticky low-storage broadcast is present.
        assertTrue(storage.readState());
        app.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        assertFalse(storage.readState());

        IdleTracker idle = (IdleTracker) trackers.idleTracker;
        assertFalse(idle.readState());
        // The idle tracker follows the power manager's device-idle mode.
        shadowOf(app.getSystemService(PowerManager.class)).setIsDeviceIdleMode(true);
        assertTrue(idle.readState());
    }

    @Test
    public void thePipelineFormRunsItsHandler() throws Exception {
        PipelineRequest request = new PipelineRequest();
        // The handler returns "handled" only for this exact request object, so execute must pass
        // on the request given to the constructor.
        Pipeline pipeline = new Pipeline((given, result, context) -> given == request ? "handled" : "wrong request");
        assertEquals("handled", new ConstraintTrackers(pipeline, request, new PipelineResult(), new PipelineContext()).execute(null));
    }

    @Test
    public void telemetryReachesTheServiceOrFails() {
        // The client must bind with this action and package, and the fake service below is
        // registered for that intent.
        Intent start = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        List<TelemetryRecord> arrived = new ArrayList<>();
        // The fake checks the interface token, then reads one record. The client must therefore
        // write the token followed by the record.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(IClientTelemetryService.DESCRIPTOR);
                arrived.add(TelemetryRecord.CREATOR.createFromParcel(data));
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName("com.google.android.gms", "TelemetryService"), service);
        Task<Void> sent = new TelemetryClient(app).sendData(new TelemetryRecord("calls", 3));
        // Idling runs the bind callback and the transaction before the task is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isSuccessful());
        assertEquals("calls", arrived.get(0).name);
        assertEquals(3, arrived.get(0).value);

        // From here on, binding to this action fails. The task must then complete unsuccessfully,
        // and no second record may arrive.
        shadowOf(app).declareActionUnbindable(start.getAction());
        Task<Void> failed = new TelemetryClient(app).sendData(new TelemetryRecord("calls", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isComplete());
        assertFalse(failed.isSuccessful());
        assertEquals(1, arrived.size());
    }
}
