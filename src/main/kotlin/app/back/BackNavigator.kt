package app.back

/** Something that goes back one screen (ViewModelActionReference kinds 26 and 27). */
interface BackNavigator {
    fun navigateBack()
}
