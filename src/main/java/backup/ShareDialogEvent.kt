/*
 * Event carrying the backup Uri to offer through a share chooser.
 */
package backup

import android.net.Uri

data class ShareDialogEvent(val uri: Uri) : UiEvent {
    override fun toString(): String = "ShareDialog(uri=$uri)"
}
