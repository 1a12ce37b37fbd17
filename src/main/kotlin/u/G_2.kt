package u

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State

/** Compose animation: an infinite transition's animated value (its `e` is the value's state). */
typealias G_2 = InfiniteTransition.TransitionAnimationState<*, *>

val G_2.e: State<*> get() = this
