package app.ui.content

// Emits a command for the given target and listener into the view model's events.
class SettingsEventCollector(
    private val model: BaseViewModel,
    private val source: NavTarget,
    private val listener: SettingsListener,
) {
    /**
     * Suspends only while a collector's one-slot buffer is full.
     */
    suspend fun run() {
        model.events.emit(Command(source, listener))
    }
}
