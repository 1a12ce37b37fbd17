// Joins the names of Compose's composer (UiComposer, UiComposerImpl) to the real Composer; startGroup/endGroup
// are its replace groups (`import runtime.*`).
package runtime

import androidx.compose.runtime.Composer

typealias UiComposer = Composer
typealias UiComposerImpl = Composer

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

@Suppress("UNUSED_PARAMETER")
fun Composer.endGroup(isNode: Boolean) = endReplaceGroup()
