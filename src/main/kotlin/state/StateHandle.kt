package state

/** Lifecycle: the view model's SavedStateHandle. */
typealias StateHandle = androidx.lifecycle.SavedStateHandle
