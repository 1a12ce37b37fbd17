package app.scene2

import androidx.compose.ui.graphics.Color

/**
 * The colour calls of ColorChangeHandler for Java, which can't call members taking a Compose Color:
 * the packed value of a boxed Color, and the ON (updateColor) and OFF (selectColor) colour setters of
 * the running contract.
 */
object SceneColorCalls {
    @JvmStatic
    fun value(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun updateColor(viewModel: SceneViewModel, color: Long) = viewModel.onStateOnColorChange(Color(color.toULong()))

    @JvmStatic
    fun selectColor(viewModel: SceneViewModel, color: Long) = viewModel.onStateOffColorChange(Color(color.toULong()))
}
