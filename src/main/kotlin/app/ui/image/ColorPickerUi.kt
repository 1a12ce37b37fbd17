/*
 * Shows a regulator's current value as a coloured box that recomposes each time the property's
 * value flow emits.
 */
package app.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.color.ColorParsers
import widget.property.RegulatorWidgetProperty

/** The regulator's colour: a swatch of the colour its current value names. */
object ColorPickerUi {
    @Composable
    fun ColorPicker(modifier: Modifier, property: RegulatorWidgetProperty) {
        // The value is null until the flow's first emission.
        val value by property.valueFlow.collectAsState(null)
        // The parser runs only on a non-null value.
        val color = value?.let(ColorParsers.stringToColor)
        // A missing value, or one the parser maps to null, leaves the box transparent. Otherwise
        // the parsed result is wrapped in Color.
        Box(modifier.background(if (color != null) Color(color) else Color.Transparent))
    }
}
