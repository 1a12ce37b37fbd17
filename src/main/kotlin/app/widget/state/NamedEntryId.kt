package app.widget.state

import app.model2.NamedEntry

/** The group's id, under the name the scene items use. */
val NamedEntry.id: Long get() = rowId
