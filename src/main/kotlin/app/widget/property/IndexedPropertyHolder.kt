package app.widget.property

/** A widget property that has a place in its widget's list. */
interface IndexedPropertyHolder {
    val position: Int
}
