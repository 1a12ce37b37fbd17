package app.ui.content

/**
 * The command that goes nowhere: emitted to clear a pending message.
 */
object NoOp : Command(null)
