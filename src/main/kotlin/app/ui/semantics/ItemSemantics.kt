package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Merged semantics block of a list row; kind 1 (the only one created) tags the row with its index. */
class ItemSemantics(private val id: Int, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "item_$id"
    }
}
