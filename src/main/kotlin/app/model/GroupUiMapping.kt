package app.model

import app.model2.NamedEntry
import broker.ui.GroupUI

/** The group as the list shows it. */
fun NamedEntry.toUi(): GroupUI = GroupUI(this)
