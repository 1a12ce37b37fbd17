/*
 * Wraps named entries in GroupUI, one at a time or a whole list in order.
 */
package app.mapping

import app.model2.NamedEntry
import broker.ui.GroupUI

fun NamedEntry.toGroupUi(): GroupUI = GroupUI(this)

fun List<NamedEntry>.toGroupUiList(): List<GroupUI> = map { it.toGroupUi() }
