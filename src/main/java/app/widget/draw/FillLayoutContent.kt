/*
 * Composable that fills all the space it is given and centers one PrimaryLabel, styled with the
 * primary content role and the surface container role.
 */
package app.widget.draw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import Y6.*

@Composable
fun FillLayoutContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        UiUtils.PrimaryLabel(
            baseStyle = ContentColorRole.PRIMARY,
            textColor = ContainerColorRole.SURFACE,
            primary = "",
        )
    }
}
