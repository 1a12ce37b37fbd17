package app.publish

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.util2.HeaderText
import app.model.PropertyModel
import app.property.terminalScreen

/**
 * Each slot is one lambda instance held by this object and reused on every call.
 */
internal object ComposeSlot {

    // Content of a Button
    val buttonSlot: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_refresh))
    }

    // Content of a TextButton
    val textButtonSlot: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.preferences))
    }

    // Content of an AnimatedVisibility
    val visibilitySlot: @Composable AnimatedVisibilityScope.() -> Unit = {
        HeaderText(null)
    }

    // Content shown for a single item
    val itemSlot: @Composable (item: PropertyModel) -> Unit = { item ->
        terminalScreen(item)
    }
}
