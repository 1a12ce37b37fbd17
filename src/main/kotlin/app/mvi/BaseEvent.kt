package app.mvi

import app.event.PreferenceEvent

/** A one-off effect that a store sends to its screen. */
interface BaseEvent : PreferenceEvent
