package app.event2

/** A one-off event that a screen's view model sends to its screen. */
interface UiEvent
