package main

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.channels.SendChannel

/** Where a screen sends the messages its view model asks to show. */
val LocalMessageChannel = staticCompositionLocalOf<SendChannel<Any?>> { error("No message channel provided") }
