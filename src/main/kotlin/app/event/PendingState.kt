package app.event

/** An intent of the condition editor, applied by its store. */
interface PendingState {
    companion object {
        /** The Done button: store the condition (the reducer's LoadEvent). */
        val Save: PendingState get() = LoadEvent
    }
}
