package app.common

import androidx.navigation.NavOptions

/** Navigation's NavOptions from the editor's fields (-1: no destination to pop up to, no animation). */
fun NavigationOptions(
    clearBackStack: Boolean,
    singleTop: Boolean,
    popUpTo: Int,
    saveState: Boolean,
    restoreState: Boolean,
    enter: Int,
    exit: Int,
): NavOptions = app.navigation.options.NavigationOptions(singleTop, restoreState, popUpTo, clearBackStack, saveState, enter, exit)
