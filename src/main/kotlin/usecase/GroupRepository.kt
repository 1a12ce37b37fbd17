package usecase

import app.data.entity.WidgetGroup

/** Reads one group of the older widget list. */
interface GroupRepository {
    suspend fun getGroup(id: Long): WidgetGroup
}
