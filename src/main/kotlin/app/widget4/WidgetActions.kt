package app.widget4

/** The widget screen's toolbar actions (remove data, clone, delete): WidgetViewModelCalls. */
interface WidgetActions
