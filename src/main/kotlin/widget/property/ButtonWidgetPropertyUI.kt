package widget.property

/** A button property as the dashboard drives it: its ON payload on press (itemCheckedChange). */
abstract class ButtonWidgetPropertyUI : WidgetProperty()

/** A boolean property as the dashboard shows it (read only: itemCheckedChange sends nothing for it). */
abstract class BooleanWidgetPropertyUI : WidgetProperty()
