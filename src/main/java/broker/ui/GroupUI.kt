/*
 * Wraps a named group as a titled item whose title is the group's name.
 */
package broker.ui

import app.model2.NamedEntry
import d4.TitledItem

data class GroupUI(
    val group: NamedEntry
) : TitledItem {

    override val title: String
        get() = group.name
}
