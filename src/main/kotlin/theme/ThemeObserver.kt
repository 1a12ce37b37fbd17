package theme

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the screens that observe it to read their state again (after a restore during onboarding). */
class ThemeObserver {
    private val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val refreshes: SharedFlow<Unit> = refreshFlow

    fun refresh() {
        refreshFlow.tryEmit(Unit)
    }
}
