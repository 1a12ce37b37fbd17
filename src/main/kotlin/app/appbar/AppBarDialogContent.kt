/*
 * Draws the app bar's confirmation dialog as a function of a composer and a changed flag: a card
 * holding the model's question and an OK button.
 */
package app.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app bar's question dialog (kind 1): the question and an OK button that confirms and closes it. */
class AppBarDialogContent(private val model: AppBarModel, private val kind: Int, private val dismiss: () -> Unit) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Card {
                Column(Modifier.padding(16.dp)) {
                    Text(model.question)
                    // OK runs the model's onConfirm first and dismiss after it, so the confirmed
                    // action happens before the caller hides the dialog.
                    TextButton({
                        model.onConfirm()
                        dismiss()
                    }) { Text("OK") }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
