package app.menu

/** An option of a drop-down menu, shown by its title. */
data class MenuOption(val title: String)
