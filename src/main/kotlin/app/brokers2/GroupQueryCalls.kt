package app.brokers2

import app.model2.NamedEntry
import app.storage.GroupOfWidgetRepository
import app.sync.GroupQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The groups' repository of the query, as LoadGroupsJob reaches it. */
val GroupQuery.database: GroupOfWidgetRepository get() = groupRepo

val GroupOfWidgetRepository.daoSet: GroupOfWidgetRepository get() = this

/** The widget groups, read once. */
fun GroupOfWidgetRepository.allWidgetGroups(): Flow<List<NamedEntry>> = flow { emit(getGroups()) }
