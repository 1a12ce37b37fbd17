package app.text

/** A text field's selection (ViewModelActionReference kinds 8 and 9): copy it, hide its toolbar, select all. */
interface SelectionController {
    fun copySelection()

    fun hideToolbar()

    fun selectAll()
}
