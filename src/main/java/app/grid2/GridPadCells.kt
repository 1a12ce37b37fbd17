/*
 * Builds row and column size collections from the two counts and derives each axis's count and
 * start tracks from its sizes. Equality, hashing and text use only the two size collections,
 * because the other fields are computed from them.
 */
package app.grid2

import android.support.v4.media.session.a_2
import app.ui.image.g_2
import xa.b_2

class GridPadCells(rowSizeCount: Int, columnSizeCount: Int) {
    val rowSizes: b_2 = g_2.c(a_2.T(rowSizeCount))
    val columnSizes: b_2 = g_2.c(a_2.T(columnSizeCount))

    val rowCount = rowSizes.size
    val columnCount = columnSizes.size

    val rowStarts: GridTracks = a_2.w(rowSizes)
    val columnStarts: GridTracks = a_2.w(columnSizes)

    /**
     * Two instances built separately are equal when their row and column sizes match; hashCode
     * mixes the same two fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridPadCells) return false
        if (rowSizes != other.rowSizes) return false
        if (columnSizes != other.columnSizes) return false
        return true
    }

    override fun hashCode(): Int {
        return columnSizes.hashCode() + rowSizes.hashCode() * 31
    }

    override fun toString(): String {
        return "GridPadCells(rowSizes=$rowSizes, columnSizes=$columnSizes)"
    }
}
