// Joins the obfuscated name of lifecycle-viewmodel-compose's viewModel: X gets or makes the view model of the class
// from the owner with the factory and extras, in the given composer.
package S7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> X(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
        composer: Composer,
    ): VM {
        val model: @Composable () -> VM = { viewModel(modelClass, owner, null, factory, extras) }
        return (model as (Composer, Int) -> VM)(composer, 0)
    }
}
