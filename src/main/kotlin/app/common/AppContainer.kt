package app.common

import app.data.dao.GroupOfWidgetDao

/** What the other version's groups list loader reads: the groups' repository and its DAO. */
class AppContainer(val groupOfWidgetRepository: GroupOfWidgetRepository)

/** The repository of `widget_group` rows, holding its DAO. */
class GroupOfWidgetRepository(val dao: GroupOfWidgetDao)
