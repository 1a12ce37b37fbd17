package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LogConnectingBroker
import app.model.PropertyModel
import app.model.WidgetPropertyData
import app.util.DateFormats
import app.model.Icon2
import app.model2.NamedEntry
import scene.model.Scene

/** Rows of a widget property's history. */
object DarkThemeState {
    /** A blank scene, as the sample groups state fills its groups with. */
    fun defaultScene() = Scene(0L, "", Icon2.NONE, Icon2.NONE, 0, 0, mutableListOf(), NamedEntry(), false)

    /** One stored value (or connection state) with the date and time it was stored. */
    @Composable
    fun PropertyItem(item: PropertyModel) {
        Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            when (item) {
                is WidgetPropertyData -> Text(item.value, style = MaterialTheme.typography.bodyMedium)
                is LogConnectingBroker -> Text(item.stateOfConnect.toString(), style = MaterialTheme.typography.bodyMedium)
            }
            Text(
                DateFormats.formatDate(item.unixTime) + " " + DateFormats.formatTime(item.unixTime),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
