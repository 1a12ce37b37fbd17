package app.mvi

import app.event.PendingState

/** An event that the screen sends to its store. */
interface BaseMessage : PendingState
