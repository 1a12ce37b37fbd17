package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** ContentPlaceholder in the compiled form that decompiled callers use: (text, composer, changed). */
object PlaceholderContent {
    private val placeholder: @Composable (String?) -> Unit = { text -> ContentPlaceholder(text) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun VisibleContent(text: String?, composer: Composer, changed: Int) {
        (placeholder as (String?, Composer, Int) -> Unit)(text, composer, changed)
    }
}
