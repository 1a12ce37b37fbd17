/*
 * Suspends until the UI collector takes a PickFileEvent from events2.
 */
package backup

suspend fun BackupViewModel.emitPickFileEvent() {
    events2.send(PickFileEvent)
}
