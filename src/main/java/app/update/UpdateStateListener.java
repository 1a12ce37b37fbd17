/*
 * Turns install state callbacks into MainActivity view model updates. downloadProgress carries
 * byte counts while downloading, and updateAction holds the ActivityAction offered once the
 * download finishes. Later states clear one or both values, and INSTALLED also removes this
 * listener from the activity's update manager.
 */
package app.update;

import app.install.StateListener;
import app.logging.AppLogger;

import com.solderen.mqttclient.presentation.screen.host.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Keeps a strong reference to the activity until this listener is unregistered on InstallStatus.INSTALLED.
 */
public final class UpdateStateListener implements StateListener {

    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Logged for every status, so statuses that reach default are logged a second time.
        AppLogger.logger.info("InstallStateUpdatedListener onStateUpdate " + state.installStatus());
        switch (state.installStatus()) {
            case InstallStatus.PENDING: {
                activity.getViewModel().onUpdateReady();
                break;
            }
            case InstallStatus.INSTALLING: {
                activity.getViewModel().updateAction.setValue(null);
                break;
            }
            case InstallStatus.DOWNLOADING: {
                MainViewModel viewModel = activity.getViewModel();
                // A new DownloadProgress is pushed on each DOWNLOADING callback, carrying that
                // state's byte counts.
                DownloadProgress progress = new DownloadProgress(state.bytesDownloaded(), state.totalBytesToDownload());
                viewModel.downloadProgress.setValue(progress);
                break;
            }
            case InstallStatus.DOWNLOADED: {
                // Progress is cleared first, then the ActivityAction built with code 3 becomes the
                // pending updateAction.
                activity.getViewModel().downloadProgress.setValue(null);
                MainViewModel viewModel = activity.getViewModel();
                ActivityAction action = new ActivityAction(activity, 3);
                viewModel.updateAction.setValue(action);
                break;
            }
            case InstallStatus.INSTALLED: {
                // The action is cleared before unregistering, so no later state reaches this
                // listener to clear it.
                activity.getViewModel().updateAction.setValue(null);
                activity.getAppUpdateManager().unregisterListener(this);
                break;
            }
            case InstallStatus.FAILED: {
                activity.getViewModel().downloadProgress.setValue(null);
                activity.getViewModel().updateAction.setValue(null);
                AppLogger.logger.error("Fail to install update app code: " + state.installErrorCode());
                break;
            }
            case InstallStatus.CANCELED: {
                // CANCELED clears only the progress; updateAction keeps whatever it held.
                activity.getViewModel().downloadProgress.setValue(null);
                break;
            }
            default:
                AppLogger.logger.info("InstallStateUpdatedListener status is " + state.installStatus());
        }
    }
}
