/*
 * View event carrying a chosen sort type, handled by EventHandler.
 */
package app.group2

import app.model2.SortType

data class SortSelected(
    val value: SortType,
) : ViewEvent
