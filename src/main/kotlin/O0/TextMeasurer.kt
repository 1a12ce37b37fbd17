// Joins the obfuscated names of Compose text: TextMeasurer (holding the real measurer, with the
// static measure the decompiled code calls), AnnotatedString, and the style that measure takes
// after the text (named a font family resolver by the decompiled code).
package O0

import androidx.compose.ui.text.TextLayoutResult

class TextMeasurer(val measurer: androidx.compose.ui.text.TextMeasurer) {
    companion object {
        /** The text measured in the style by the measurer. */
        fun measure(measurer: TextMeasurer, text: AnnotatedString, style: FontFamilyResolver): TextLayoutResult =
            measurer.measurer.measure(text, style)
    }
}

typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString

typealias FontFamilyResolver = androidx.compose.ui.text.TextStyle
