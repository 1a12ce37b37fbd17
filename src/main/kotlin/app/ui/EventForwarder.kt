package app.ui

import app.group2.SortSelected
import app.group2.ViewEvent
import app.model2.SortType

/** The sort menu's choice (kind 13): hands the chosen order to the list's handler. */
class EventForwarder(val onEvent: (Nothing) -> Any?, val kind: Int) : (SortType) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sortType: SortType) {
        (onEvent as (ViewEvent) -> Unit)(SortSelected(sortType))
    }
}
