package grouplist

/** A group a scene may be put in, as the other editor version lists it. */
data class GroupItem(val id: Long, val name: String)
