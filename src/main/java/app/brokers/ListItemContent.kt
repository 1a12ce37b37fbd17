/*
 * Renders one row of a lazy list and picks the row type by mode. Each call takes the element at
 * index and casts it to a broker or a group. It marks the row selected when that element's id is
 * in selectedIds. It then passes the element to a selector item, along with callbacks built from
 * onItemClick.
 */
package app.brokers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import broker.ui.BrokerUI
import broker.ui.GroupItem
import components.ErrorContent

class ListItemContent(
    val items: List<*>,
    val selectedIds: Array<Long>,
    val onItemClick: (Int) -> Unit,
    val mode: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: kotlin.Int
    ) {
        // Mode 0 expects BrokerUI elements and every other mode expects GroupItem ones, so a
        // mismatched list throws ClassCastException at the cast.
        when (mode) {
            0 -> {
                val brokerUI = items[index] as BrokerUI
                // Recomposes this row whenever the broker's connection state flow emits a new
                // value.
                val connectionStatus by brokerUI.connectionStateFlow.collectAsState()
                val itemSelected = selectedIds.contains(brokerUI.id)
                // The remember keys rebuild these callbacks only when onItemClick or the broker
                // changes.
                BrokerSelectorItem(
                    itemSelected,
                    brokerUI,
                    connectionStatus,
                    remember(onItemClick, brokerUI) { ItemClickLambda(onItemClick, 0, brokerUI) },
                    remember(onItemClick) { IndexLambda(onItemClick, 0) },
                    remember(onItemClick) { IndexLambda(onItemClick, 1) }
                )
            }
            else -> {
                val groupItem = items[index] as GroupItem
                val itemSelected = selectedIds.contains(groupItem.groupId)
                ErrorContent.GroupSelectorItem(
                    itemSelected,
                    groupItem,
                    remember(onItemClick) { IndexLambda(onItemClick, 3) },
                    remember(onItemClick) { IndexLambda(onItemClick, 4) }
                )
            }
        }
    }

}
