package app.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** A static composition local of the lifecycle owner with the given default. */
fun StaticLocalProvider(defaultFactory: () -> LifecycleOwner): LifecycleOwnerProvider =
    staticCompositionLocalOf(defaultFactory)
