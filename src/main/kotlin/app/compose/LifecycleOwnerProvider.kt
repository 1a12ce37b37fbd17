/*
 * Names the composition-local type that provides a lifecycle owner to composables.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

typealias LifecycleOwnerProvider = ProvidableCompositionLocal<LifecycleOwner>
