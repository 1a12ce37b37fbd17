package app.groups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After a short delay, stores the flag again and dispatches [Refresh] while it is set. */
class PreferenceSyncContinuation(
    private val reducer: GroupReducer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // A missing flag reads as true, and writing it back stores that default for later reads.
        val z = reducer.prefs.sharedPreferences.getBoolean("28396", true)
        val editor = reducer.prefs.sharedPreferences.edit()
        editor.putBoolean("28396", z)
        editor.apply()
        reducer.connected = z
        if (z) reducer.intentProcessor.dispatch(Refresh)
    }
}
