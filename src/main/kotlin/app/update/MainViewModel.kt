package app.update

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.analytics2.ScreenAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * MainActivity's view model: the in-app update's state that the install listeners write and the
 * root screen shows (the action that finishes a downloaded update, the download progress).
 */
@HiltViewModel
class MainViewModel @Inject constructor(@JvmField val analytics: ScreenAnalytics) : ViewModel() {
    @JvmField val updateAction = mutableStateOf<(() -> Unit)?>(null)
    @JvmField val downloadProgress = mutableStateOf<DownloadProgress?>(null)

    /** A flexible update is pending: logged as the forced one is, with its own popup type. */
    fun onUpdateReady() {
        analytics.analytics.logEvent("popup_upgrade_time_event", Bundle().apply { putString("popup_type", "flexible") })
    }
}

/** The update view model, as the root screen names it: the activity's view model. */
typealias UpdateViewModel = MainViewModel
