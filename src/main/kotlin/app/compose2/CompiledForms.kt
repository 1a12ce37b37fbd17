package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val infoTextBlock: @Composable (Modifier?) -> Unit =
    { modifier -> if (modifier == null) InfoTextBlock() else InfoTextBlock(modifier) }

private val topicList: @Composable () -> Unit = { AppHelpers.renderTopicList() }

/** InfoTextBlock in the compiled form that decompiled callers use: a null modifier takes the default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun InfoTextBlock(modifier: Modifier?, composer: Composer, changed: Int) {
    (infoTextBlock as (Modifier?, Composer, Int) -> Unit)(modifier, composer, 0)
}

/** AppHelpers' list of the topic formats, in the compiled form that decompiled callers use. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun renderTopicList(changed: Int, composer: Composer) {
    (topicList as (Composer, Int) -> Unit)(composer, 0)
}
