package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A dialog button's content (kind 0 primary, 1 secondary): its [label], when there is one. */
class ButtonLabel(val label: String?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val text: @Composable () -> Unit = { if (label != null) Text(label) }
        (text as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
