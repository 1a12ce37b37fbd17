package app.storage

import app.data.dao.GroupOfWidgetDao

/** The group DAO under the name the group view models use (`groupRepo.dao.insert(group)`). */
val GroupOfWidgetRepository.dao: GroupOfWidgetDao get() = groupOfWidgetDao
