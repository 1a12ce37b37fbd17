package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape

/** The theme's shapes as the search components name them: the material3 shapes of the current theme. */
object UI {
    val medium: Shape
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes.medium
}
