/*
 * Rechecks the connection each time the host screen resumes, logging the current subscription job
 * state first; every other lifecycle event is ignored.
 */
package com.solderen.mqttclient.presentation.screen.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HostScreenLifecycleObserver(
    private val model: MainViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Ob.b_2.a.a("checkConnect() appSubscriptionJob?.isActive=${model.subscriptionJob?.isActive}")
            // Launched in the model's scope, so the check keeps running until it finishes or the
            // ViewModel is cleared.
            model.viewModelScope.launch {
                model.checkConnect()
            }
        }
    }
}
