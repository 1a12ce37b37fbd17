package relations

import app.data.entity.WidgetGroup
import app.storage.WidgetWithProperties

/** A widget group with its widgets. */
data class WidgetGroupItems(val group: WidgetGroup, val items: List<WidgetGroupItem?>)

/** One widget of a group; its row is the parameter that says whether it is shown. */
data class WidgetGroupItem(val parameter: app.widget.entity2.WidgetDB?, val widget: WidgetWithProperties?)
