package app.types

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.arrowIcon

/** The leading icon of the type selector row. */
@Composable
fun TypeSelectorIcon() {
    Icon(arrowIcon, contentDescription = null)
}
