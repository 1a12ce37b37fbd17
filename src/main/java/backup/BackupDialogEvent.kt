/*
 * Event carrying a generated file name for the backup file launcher.
 */
package backup

data class BackupDialogEvent(val fileName: String) : UiEvent {
    override fun toString(): String = "BackupDialog(fileName=$fileName)"
}
