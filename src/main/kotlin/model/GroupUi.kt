package model

import common.InputFieldState

/** The group that the older group editor edits: its id (0 for a new one) and its name field. */
class GroupUi(@JvmField val id: Long, @JvmField val name: InputFieldState)
