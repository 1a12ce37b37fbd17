/*
 * After a half-second delay, reads a first-run flag from preferences, writes it back, keeps it on
 * the reducer and sends an ItemClickLambda intent on first run.
 */
package app.widget5

import kotlinx.coroutines.delay

internal suspend fun WidgetReducer.loadSettings() {
	delay(500)
	val key = "28396"
	val settings = settingsRepo.preferences
	// A missing key reads as true.
	val isFirstRun = settings.getBoolean(key, true)
	with(settings.edit()) {
		putBoolean(key, isFirstRun)
		apply()
	}
	this.firstRun = isFirstRun

	if (isFirstRun) {
		intentProcessor.send(ItemClickLambda())
	}
}
