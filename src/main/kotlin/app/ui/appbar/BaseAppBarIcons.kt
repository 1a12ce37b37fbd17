/*
 * Supplies the top bar's back-arrow icon as a (Composer, Int) function value, for callers that
 * invoke composables with an explicit composer.
 */
package app.ui.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object BaseAppBarIcons {
    /**
     * The AutoMirrored arrow flips in right-to-left layouts.
     */
    private val back: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }

    /** The top bar's navigation icon: a back arrow. */
    @Suppress("UNCHECKED_CAST")
    val navigation: (Composer, Int) -> Unit = back as (Composer, Int) -> Unit
}
