package data

/** The received values as the older host reaches them: the app's widget data repository. */
class DataRepo(val repository: app.storage.WidgetDataRepository)
