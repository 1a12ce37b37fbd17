/*
 * Reacts to install state changes for MainActivity, keyed on raw installStatus integers. Status 1
 * records an analytics event, statuses 5 and 6 shut the app down, and status 4 unregisters this
 * listener from the activity's update manager. Any other status is only logged.
 */
package app.update;

import android.os.Bundle;

import app.analytics2.ScreenAnalytics;
import app.install.StateListener;
import app.logging.AppLogger;
import androidx.core.os.BundleKt;

import com.solderen.mqttclient.presentation.screen.host.MainActivity;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.play.core.install.InstallState;

public final class ForcedUpdateListener implements StateListener {

    public final MainActivity activity;

    public ForcedUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState stateUpdatedListenerIInstallStateUpdatedListener) {
        // Every status is logged here first, so any status that reaches default is logged twice.
        AppLogger.logger.info("InstallStateUpdatedListener onStateUpdate " + stateUpdatedListenerIInstallStateUpdatedListener.installStatus());
        switch (stateUpdatedListenerIInstallStateUpdatedListener.installStatus()) {
            case 1: {
                ScreenAnalytics analytics = activity.getViewModel().analytics;
                Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>("popup_type", "immediate"));
                j0_2 measurement = analytics.getAnalytics().a;
                // The event goes straight to the analytics measurement client with a null origin,
                // not through EventRelay.logEvent, so that method's origin and parameter checks
                // don't run.
                measurement.e(new k0_2(measurement, null, "popup_upgrade_time_event", bundle, false, 2));
                break;
            }
            case 5:
            case 6:
            {
                // finishAffinity closes this task's activities and System.exit(0) then ends the
                // process, so the break below is never reached.
                activity.finishAffinity();
                System.exit(0);
                break;
            }
            case 4: {
                activity.getAppUpdateManager().unregisterListener(this);
                break;
            }
            default:
                AppLogger.logger.info("InstallStateUpdatedListener status is " + stateUpdatedListenerIInstallStateUpdatedListener.installStatus());
        }
    }
}
