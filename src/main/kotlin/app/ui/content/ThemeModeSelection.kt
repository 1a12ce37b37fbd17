package app.ui.content

import app.model.ThemeMode

/** The theme dialog: the choices of [ThemeMode] with [selected] marked; a choice goes to [onSelect]. */
data class ThemeModeSelection(val selected: ThemeMode, val onSelect: (ThemeMode) -> Unit) : DialogType
