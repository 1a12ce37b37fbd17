package app.widget5

/**
 * Something the user did to a widget on a dashboard.
 */
interface WidgetEvent
