package app.property

import androidx.compose.runtime.Composable
import app.broker3.Direction
import app.model.PropertyModel
import app.model.WidgetPropertyData
import app.publish.endAlignedRowContent
import app.publish.selectableRowContent

/** One message of a property's log: a sent one at the end, a received one (selectable) at the start. */
@Composable
fun terminalScreen(item: PropertyModel) {
    if (item is WidgetPropertyData) {
        if (item.typeSub == Direction.SENT) endAlignedRowContent(item)() else selectableRowContent(item)()
    }
}
