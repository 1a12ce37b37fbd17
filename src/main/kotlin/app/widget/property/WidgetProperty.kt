package app.widget.property

/** The property model's other names: its base, the numeric base and the condition type. */
typealias WidgetProperty = WidgetProperty2

typealias BaseNumericWidgetProperty = NumericWidgetProperty

typealias NotificationCondition = app.notification.NotificationExecutionConditions
