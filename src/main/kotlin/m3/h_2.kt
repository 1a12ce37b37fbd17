package m3

import android.database.Cursor

/** Room's limit/offset paging source (room-paging, not on the class path): the row conversion its subclasses give. */
abstract class h_2 {
    abstract fun c(cursor: Cursor): List<Any?>
}
