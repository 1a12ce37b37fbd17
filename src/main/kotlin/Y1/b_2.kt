// Joins the obfuscated name of lifecycle-viewmodel-compose's LocalViewModelStoreOwner: a reads its
// current owner in the given composer.
package Y1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    private val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): ViewModelStoreOwner? = (current as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
}
