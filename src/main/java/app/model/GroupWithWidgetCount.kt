/*
 * Pairs a named group entry with the number of widgets counted for it.
 */
package app.model

import app.model2.NamedEntry

data class GroupWithWidgetCount(
        val group: NamedEntry,
        val countOfWidget: Int
)
