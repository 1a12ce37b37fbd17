// Joins the obfuscated name of kotlinx.coroutines' launch (its compiled default-argument form).
package cc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object f_2 {
    @JvmStatic
    fun o0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        Coroutines.launch(scope, context, start, block, mask)
}
