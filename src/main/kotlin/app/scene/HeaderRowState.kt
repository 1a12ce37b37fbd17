package app.scene

/** A heading among a dashboard's scene rows. */
data class HeaderRowState(val title: String) : SceneListItem
