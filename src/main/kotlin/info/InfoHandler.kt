package info

/** Shows the older view models' messages to the user. */
interface InfoHandler {
    fun showMessage(message: String)
}
