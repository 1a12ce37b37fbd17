package app.grid

import androidx.compose.runtime.mutableStateOf
import app.widget.state.WidgetUI
import org.junit.Assert.assertEquals
import org.junit.Test

class GridPackerTest {
    private class Item(override val defId: Long, properties: Int) : WidgetUI() {
        override val widget = Unit
        override val layoutRes = 0
        override val title = "$defId"
        override val selectedState = mutableStateOf(false)
        override val content = (1L..properties).associateWith { it }
    }

    private fun pack(columns: Int, vararg properties: Int): List<String> =
        GridPacker(columns, properties.mapIndexed { i, n -> Item(i.toLong(), n) }).rows
            .map { row -> row.joinToString("") { it?.item?.title ?: "." } }

    @Test
    fun twoPropertiesSpanTwoColumnsAndThreeAlsoTwoRows() {
        // the example of GridPacker's comment: 1, 3 and 2 properties on 3 columns
        assertEquals(listOf("011", ".11", "22."), pack(3, 1, 3, 2))
        // a wide item that does not fit in the rest of the row goes to the next one
        assertEquals(listOf("0.", "11", "2."), pack(2, 1, 2, 1))
        // on a wide grid too: item 11 does not fit on the last of twelve columns
        assertEquals(listOf("012345678910.", "1111.........."), pack(12, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2))
    }
}
