package app.config

import app.model2.NamedEntry
import broker.ui.GroupUI

/** The group as the group picker lists it. */
fun toServerConfigHolder(group: NamedEntry): GroupUI = GroupUI(group)
