package Y6

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.widget.draw.ContainerColorRole
import app.widget.draw.ContentColorRole

/** A label in the content role's colour on the container role's colour. */
@Composable
fun UiUtils.PrimaryLabel(baseStyle: ContentColorRole, textColor: ContainerColorRole, primary: String) {
    val scheme = MaterialTheme.colorScheme
    val content = when (baseStyle) { ContentColorRole.PRIMARY -> scheme.primary }
    val container = when (textColor) { ContainerColorRole.SURFACE -> scheme.surface }
    Text(primary, Modifier.background(container), color = content)
}

/** A quarter of a ring from [startAngle]: the stroke's square of side [distance], inset by [radius]. */
fun UiUtils.drawRingSegment(
    canvas: DrawScope, startAngle: Float, color: Color, stroke: Stroke, radius: Float, distance: Float
) {
    canvas.drawArc(color, startAngle, 90f, false, Offset(radius, radius), Size(distance, distance), style = stroke)
}
