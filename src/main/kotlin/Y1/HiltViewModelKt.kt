@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins hilt-navigation-compose's file class as the decompiled screens call it (Kotlin can't name a file class):
// createHiltViewModelFactory in the given composer.
package Y1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object HiltViewModelKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: Composer, changed: Int): ViewModelProvider.Factory? {
        val factory: @Composable () -> ViewModelProvider.Factory? =
            { androidx.hilt.navigation.compose.createHiltViewModelFactory(owner) }
        return (factory as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 0)
    }
}
