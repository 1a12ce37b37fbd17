package base

/** A one-off effect that an older screen's view model asks its screen to show. */
sealed class UiEvent {
    /** A snackbar with the given message resource and an optional action label. */
    data class ShowSnackbar(val message: Int, val action: String?) : UiEvent()
}
