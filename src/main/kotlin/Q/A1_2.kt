// Joins the obfuscated name of material3's Scaffold: a lays out the top bar, bottom bar, snackbar host, floating
// action button and content (composable lambdas; null ones take Scaffold's defaults) in the given composer.
package Q

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object A1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, containerColor: Long, contentColor: Long, windowInsets: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val none: @Composable () -> Unit = {}
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                modifier,
                topBar = topBar as (@Composable () -> Unit)? ?: none,
                bottomBar = bottomBar as (@Composable () -> Unit)? ?: none,
                snackbarHost = snackbarHost as (@Composable () -> Unit)? ?: none,
                floatingActionButton = floatingActionButton as (@Composable () -> Unit)? ?: none,
                content = content as @Composable (PaddingValues) -> Unit,
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }
}
