/*
 * Turns a click offset in annotated text into a view intent for the URL tagged there.
 */
package info

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

/** Opens the link annotated with [tag] where the text was clicked. */
class TextClickHandler(
    private val text: AnnotatedString,
    private val tag: String,
    private val context: Context,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A click outside any tagged range does nothing.
        val link = text.getStringAnnotations(tag, offset, offset).firstOrNull()?.item ?: return
        // A failure to start the activity, such as no app that can open the link, is swallowed.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
