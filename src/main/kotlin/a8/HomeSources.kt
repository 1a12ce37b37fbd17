package a8

import app.storage.GroupOfWidgetRepository
import app.storage.WidgetRepository

/** What the other version's home screen reads its widgets from. */
class HomeStorage(val widgets: WidgetRepository)

/** The other version's home screen's further sources: the widget groups. */
class HomeDeps(val groups: GroupOfWidgetRepository)
