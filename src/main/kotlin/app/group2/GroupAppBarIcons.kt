package app.group2

import androidx.compose.runtime.Composer
import app.ui.appbar.BaseAppBarIcons

object GroupAppBarIcons {
    /** The groups screen's navigation icon: the same back arrow as the base bar's. */
    val navigation: (Composer, Int) -> Unit get() = BaseAppBarIcons.navigation
}
