/*
 * Packs widgets row by row into a grid of fixed width: an item takes one cell, two side by side
 * when its content has more than one entry, or a two-by-two block when it has more than two. One
 * cursor only moves forward and rows are appended as needed, so a cell skipped by a wide item
 * stays empty. The same GridCell fills every slot it covers.
 */
package app.grid

import app.widget.state.WidgetUI

class GridPacker(val columns: Int, val items: List<WidgetUI>) {

    /**
     * Each row is an array of columns slots, and null marks a free slot.
     */
    val rows = ArrayList<Array<GridCell?>>()

    val columnLimit = columns;

    init {
        addRow(0)

        var cursorRow = 0
        var cursorCol = 0

        // Moves the cursor to the next free cell, appending rows when needed
        fun advance() {
            do {
                if (cursorCol < (rows[cursorRow].size - 1)) {
                    cursorCol++
                } else {    // go to next row
                    cursorRow++
                    if (cursorRow > rows.lastIndex) {
                        addRow(cursorRow)
                    }
                    cursorCol = 0
                }
            } while (rows[cursorRow][cursorCol] != null)
        }

        for (item in items) {
            // The cursor stays on the last placed item's first cell, so it is moved on first. For
            // example, with three columns and entry counts 1, 3, 1, the first item lands at (0,0)
            // and the second at (0,1), spanning into row 1. The third skips (0,2) and lands at
            // (1,0).
            if (rows[cursorRow][cursorCol] != null) {
                advance()
            }

            val columnSpan = if ((item.content.entries.size > 1)) {
                2
            } else {
                1
            }
            val rowSpan = if ((item.content.entries.size > 2)) {
                2
            } else {
                1
            }

            // Look for a position where the whole span is free
            while (true) {
                var blocked = false
                if ((rows[cursorRow].size - cursorCol) < columnSpan) {
                    blocked = true
                } else if (columnSpan == 2 && rows[cursorRow][cursorCol + 1] != null) {
                    blocked = true
                }
                if (rowSpan != 1) {
                    val nextRow = cursorRow + 1
                    if (nextRow > rows.lastIndex) {
                        addRow(nextRow)
                    }
                    // Evaluated left to right, so the size check runs before the read of cursorCol
                    // + 1.
                    if (!(rows[nextRow][cursorCol] == null && (rows[nextRow].size - 1) >= cursorCol + 1 && rows[nextRow][cursorCol + 1] == null)) {
                        blocked = true
                    }
                }
                if (blocked) {
                    if (columnSpan > columnLimit) {
                        throw (RuntimeException("cdjcdk"));
                    }
                    advance()
                } else {
                    break;
                }
            }

            // The same cell occupies every position of its span
            val cell = GridCell(cursorRow, cursorCol, rowSpan, columnSpan, item)
            rows[cursorRow][cursorCol] = cell
            if (columnSpan == 2) {
                rows[cursorRow][cursorCol + 1] = cell
            }
            if (rowSpan == 2) {
                if ((cursorRow + 1) > rows.lastIndex) {
                    addRow(cursorRow + 1)
                }
                rows[cursorRow + 1][cursorCol] = cell
                rows[cursorRow + 1][cursorCol + 1] = cell
            }
        }
    }

    fun addRow(row: Int) {
        rows.add(row, arrayOfNulls(columns))
    }

}
