/*
 * Adapters that take Compose UI calls with an explicit composer, changed flags and a defaults
 * mask, and run the library functions with that composer. Each button-style adapter builds a
 * @Composable lambda and invokes it as (Composer, Int) -> Unit with changed 0. Content lambdas are
 * invoked the same way, with the current composer, inside the call. The suppressions let the file
 * reach internal runtime declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_PARAMETER")
// Compose calls in their compiled form (composer, changed, defaults) for DialogContentLambda, which names the real
// library functions: each calls the real one with the composer it is given, through a composable lambda invoked as
// (Composer, Int) -> Unit. A set defaults bit takes the library's default.
package app.broker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import U.a
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    A.s_2.a(arrangement, alignment, composer, changed)

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = g0.a_2.d(composer, modifier)

/**
 * Passes the composer, the key and tracked set to true to composableLambda, which wraps block.
 */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

fun Spacer(composer: Composer, modifier: Modifier) = A.b_2.a(composer, modifier)

/**
 * The color goes on as its packed ULong value reinterpreted as a Long; changed, changed1 and
 * defaults go on unchanged.
 */
fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
    textAlign: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = Q.Y2_2.b(
    text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
    softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
)


/**
 * Mask bits: 4 resets enabled to true; 8, 16 and 32 take the ButtonDefaults shape, colors and
 * elevation; 64 sets border to null. Example: defaults 20 gives enabled true and default colors,
 * and keeps the given shape, elevation and border. A null shape or colors also falls back to the
 * default even when its bit is clear.
 */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int
) {
    // The content gets the button's RowScope and the current composer inside the button, with
    // changed 0.
    val button: @Composable () -> Unit = {
        androidx.compose.material3.Button(
            onClick, modifier ?: Modifier, if (defaults and 4 == 0) enabled else true,
            shape = shape.takeIf { defaults and 8 == 0 } ?: ButtonDefaults.shape,
            colors = colors.takeIf { defaults and 16 == 0 } ?: ButtonDefaults.buttonColors(),
            elevation = if (defaults and 32 == 0) elevation else ButtonDefaults.buttonElevation(),
            border = if (defaults and 64 == 0) border else null
        ) { (content as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
    }
    (button as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Uses the same mask as Button except that bit 32 is not read. With bit 64 set, the border is
 * outlinedButtonBorder for the enabled value after bit 4 is applied, so defaults 68 gives the
 * enabled outline.
 */
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int
) {
    val button: @Composable () -> Unit = {
        androidx.compose.material3.OutlinedButton(
            onClick, modifier ?: Modifier, if (defaults and 4 == 0) enabled else true,
            shape = shape.takeIf { defaults and 8 == 0 } ?: ButtonDefaults.outlinedShape,
            colors = colors.takeIf { defaults and 16 == 0 } ?: ButtonDefaults.outlinedButtonColors(),
            border = if (defaults and 64 == 0) border
                else ButtonDefaults.outlinedButtonBorder(if (defaults and 4 == 0) enabled else true)
        ) { (content as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
    }
    (button as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The single value is provided around content, which runs under the current composer inside the
 * provider.
 */
fun CompositionLocalProvider(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) {
    val provider: @Composable () -> Unit = {
        androidx.compose.runtime.CompositionLocalProvider(value) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }
    (provider as (Composer, Int) -> Unit)(composer, 0)
}
