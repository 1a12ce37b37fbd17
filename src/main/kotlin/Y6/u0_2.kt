// Joins the obfuscated name of material3's AlertDialog shown while visible: u0_2.a(visible, onDismiss) { confirmButton }.
package Y6

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

object u0_2 {
    @Composable
    fun a(visible: Boolean, onDismiss: () -> Unit, confirmButton: @Composable () -> Unit) {
        if (visible) {
            AlertDialog(onDismissRequest = onDismiss, confirmButton = confirmButton)
        }
    }
}
