package app.ui.content

/** A control button of a list screen's bars. */
interface ButtonWidget {
    /** The same buttons under the names that the broker list reads. */
    companion object {
        @JvmField val Select: ButtonWidget = ButtonSelect
        @JvmField val Remove: ButtonWidget = ButtonRemove
        @JvmField val Cancel: ButtonWidget = ButtonCancel
        @JvmField val Add: ButtonWidget = ButtonAdd
        @JvmField val Close: ButtonWidget = ButtonClose
        @JvmField val None: ButtonWidget = ButtonNone
        @JvmField val Back: ButtonWidget = ButtonBack
    }
}

object ButtonAdd : ButtonWidget
object ButtonBack : ButtonWidget
object ButtonBackground : ButtonWidget
object ButtonCancel : ButtonWidget
object ButtonClose : ButtonWidget
object ButtonEdit : ButtonWidget
object ButtonNone : ButtonWidget
object ButtonRemove : ButtonWidget
object ButtonSelect : ButtonWidget
