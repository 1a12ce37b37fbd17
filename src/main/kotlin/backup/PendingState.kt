package backup

import android.content.Context

/**
 * The button action of the backup finished dialog (kind 0): the backup was already offered to share
 * through the chooser, so the button only closes the dialog.
 */
class PendingState(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
