package com.solderen.mqttclient.presentation.screen.host

import androidx.compose.runtime.Composable
import app.startup.Screen
import main.MainViewModel

/** MainActivity's content: the app's root screen, whose view models come from the activity. */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    Screen(0)
}
