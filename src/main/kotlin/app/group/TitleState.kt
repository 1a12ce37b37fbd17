package app.group

import androidx.compose.runtime.MutableState
import app.ui.content.ValidatedTextField

/** The editor's state: its title (a string id) and the name field. */
data class TitleState(val titleId: Int, val state: MutableState<ValidatedTextField>)
