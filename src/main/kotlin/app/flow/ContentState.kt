package app.flow

import androidx.paging.PagingData
import app.model.PropertyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The paged log a screen shows before its pager is connected: no pages yet. */
object ContentState {
    val Initial: Flow<PagingData<PropertyModel>> = emptyFlow()
}
