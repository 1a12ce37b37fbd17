package app.ui.content

/** A control button of a list screen's bars. */
interface ButtonWidget

object ButtonAdd : ButtonWidget
object ButtonBack : ButtonWidget
object ButtonBackground : ButtonWidget
object ButtonCancel : ButtonWidget
object ButtonEdit : ButtonWidget
object ButtonNone : ButtonWidget
object ButtonRemove : ButtonWidget
