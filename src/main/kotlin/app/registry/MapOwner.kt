package app.registry

import androidx.compose.runtime.saveable.SaverScope

/** The scope a saver's save lambda runs in. */
typealias MapOwner = SaverScope
