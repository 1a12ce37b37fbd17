package settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import t.s_2

/** The switch row of the topic form with its info content, in compiled form. */
object ItemConflictCheck {
    /** A labelled switch; its info content shows below it while it is on. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun displayInputField(
        modifier: Modifier, checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit,
        info: (s_2, Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        val field: @Composable () -> Unit = {
            Column(modifier) {
                android.support.v4.media.session.f(Modifier, label, checked, onCheckedChange)
                AnimatedVisibility(checked) { info(this, currentComposer, 0) }
            }
        }
        (field as (Composer, Int) -> Unit)(composer, 0)
    }
}
