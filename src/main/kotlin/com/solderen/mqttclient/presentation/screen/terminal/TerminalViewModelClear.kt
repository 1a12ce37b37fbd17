package com.solderen.mqttclient.presentation.screen.terminal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The terminal menu's clear action: empties the log; the list follows the table. */
fun TerminalViewModel.clear() {
    viewModelScope.launch { settingsRepo.clear() }
}
