package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A shape with corners rounded by [percent] of its smaller side. */
class RoundShape(val percent: Int) : Shape by RoundedCornerShape(percent)
