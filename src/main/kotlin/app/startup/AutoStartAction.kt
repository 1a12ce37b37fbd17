package app.startup

import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * The theme collector of the AppContainer version (ThemeCollectCoroutine): kind 1 logs each theme
 * setting; the theme itself is applied by the Compose theme, which reads the same setting.
 */
class AutoStartAction(private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        AppLogger.d("theme mode $value (kind $kind)")
    }
}
