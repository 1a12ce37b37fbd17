// Joins the obfuscated name of material3's Text: b draws a String in the given composer, through a
// composable lambda invoked as (Composer, Int) -> Unit. R8 dropped Text's fontStyle and textDecoration (always null); the defaults mask
// keeps Text's own parameter indices (0 text ... 16 style), and a set bit takes Text's default.
package Q

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Only b is public; it packs its arguments into Args and draws them with Draw inside the composer
 * it is given.
 */
object Y2_2 {
    /**
     * Holds every argument of b except the composer and the change flags, so that Draw reads a
     * value only when its defaults bit is clear.
     */
    private class Args(
        val text: String, val modifier: Modifier?, val color: Long, val fontSize: Long, val fontWeight: Any?,
        val fontFamily: Any?, val letterSpacing: Long, val textAlign: Any?, val lineHeight: Long, val overflow: Int,
        val softWrap: Boolean, val maxLines: Int, val minLines: Int, val onTextLayout: Any?, val style: TextStyle?,
        val defaults: Int
    ) {
        /**
         * The index is Text's parameter position; e.g. defaults = 0b100 (4) makes given(2) false,
         * so color falls back to Color.Unspecified even when a colour was passed.
         */
        fun given(index: Int) = defaults and (1 shl index) == 0
    }

    /** A packed TextUnit (the unit type above bit 32: 1 sp, 2 em; else unspecified) as a TextUnit. */
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits hold the float's raw bits: packed 0x1_4180_0000 gives value 16f and,
        // with type 1, 16.sp.
        val value = Float.fromBits(packed.toInt())
        // Only bits 32 to 39 are tested, so a type of 0 or any other value yields Unspecified and
        // the float is dropped.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextOverflow's packed value: 1 clip, 2 ellipsis, 3 visible. */
    private fun overflow(value: Int) = when (value) {
        // Value 1 and any unknown value map to Clip, the same as Text's own default.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun Draw(a: Args) {
        // Indices 0, 4 and 8 are never tested: the text is always passed, and the other two slots
        // have no field in Args; modifier and style also fall back to their defaults when given
        // but null.
        Text(
            a.text,
            if (a.given(1)) a.modifier ?: Modifier else Modifier,
            color = if (a.given(2)) Color(a.color.toULong()) else Color.Unspecified,
            fontSize = if (a.given(3)) textUnit(a.fontSize) else TextUnit.Unspecified,
            fontWeight = if (a.given(5)) a.fontWeight as FontWeight? else null,
            fontFamily = if (a.given(6)) a.fontFamily as FontFamily? else null,
            letterSpacing = if (a.given(7)) textUnit(a.letterSpacing) else TextUnit.Unspecified,
            textAlign = if (a.given(9)) a.textAlign as TextAlign? else null,
            lineHeight = if (a.given(10)) textUnit(a.lineHeight) else TextUnit.Unspecified,
            overflow = if (a.given(11)) overflow(a.overflow) else TextOverflow.Clip,
            softWrap = if (a.given(12)) a.softWrap else true,
            maxLines = if (a.given(13)) a.maxLines else Int.MAX_VALUE,
            minLines = if (a.given(14)) a.minLines else 1,
            onTextLayout = if (a.given(15)) a.onTextLayout as ((TextLayoutResult) -> Unit)? else null,
            style = if (a.given(16)) a.style ?: LocalTextStyle.current else LocalTextStyle.current,
        )
    }

    /**
     * The change flags changed and changed1 are not read; the lambda below is always invoked with
     * 0 as its own flag.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        value: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Bundles the arguments so the composable lambda captures a single object instead of
        // fifteen values.
        val args = Args(
            value, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, defaults
        )
        // Casting the composable lambda to (Composer, Int) -> Unit invokes its compiled form
        // directly with the caller's composer, so Draw composes within the composition b is called
        // from.
        val text: @Composable () -> Unit = { Draw(args) }
        (text as (Composer, Int) -> Unit)(composer, 0)
    }
}
