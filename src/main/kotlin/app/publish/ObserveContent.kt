package app.publish

import app.core.ComponentHelper

/** Connects the screen's log to the pager of stored messages. */
internal suspend fun ScreenViewModel.observeContent(helper: ComponentHelper) = loadState(this, helper)
