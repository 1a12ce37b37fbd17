/*
 * Gives a Widget as an EditedWidget by calling toWidgetUi on it.
 */
package app.widget.mapping

import app.brokers2.EditedWidget
import app.entities.Widget

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Widget.toWidgetUi(): EditedWidget = toWidgetUi()
