/*
 * Navigation and going back for the groups screens' view models, both through the events flow.
 */
package com.solderen.mqttclient.presentation.screen.groups

import app.onboarding2.NavigatePopBackStack
import app.ui.content.Command
import base.BaseViewModel
import base.Navigation

/**
 * Each read builds a fresh wrapper over the shared events.
 */
internal val BaseViewModel.navigation get() = Navigation(events)

/** Leaves the screen. */
internal suspend fun BaseViewModel.goBack() = events.emit(Command(NavigatePopBackStack.INSTANCE))
