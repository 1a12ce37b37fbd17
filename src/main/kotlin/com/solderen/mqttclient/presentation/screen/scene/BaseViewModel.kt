package com.solderen.mqttclient.presentation.screen.scene

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

/** The base of the other version's scene editor: a channel of what its screen should do. */
abstract class BaseViewModel : ViewModel() {
    val events = Channel<ScreenEvent>(Channel.BUFFERED)
}
