/*
 * Emits one ScreenEvent that wraps a ConfirmRequest built on ViewModelAction(this, 1).
 */
package app.group2

import app.ui.ConfirmRequest
import app.ui.ScreenEvent

internal suspend fun GroupListViewModel.GroupsStateCollector() {
    events.emit(ScreenEvent(ConfirmRequest(ViewModelAction(this, 1))))
}
