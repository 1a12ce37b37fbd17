package app.util

/** List copies for the item lists. */
object ItemLists {
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
