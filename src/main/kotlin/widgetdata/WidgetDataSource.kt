package widgetdata

import androidx.paging.PagingData
import app.model.PropertyModel
import app.runtime.UpsertAdapter
import kotlinx.coroutines.flow.Flow

/** The paged values of one widget property, read through the property-data adapter (UpsertAdapter kind 7). */
class WidgetDataSource(private val adapter: UpsertAdapter) {
    @Suppress("UNCHECKED_CAST")
    fun loadFlow(propertyId: Long): Flow<PagingData<PropertyModel>> =
        UpsertAdapter.observeFlow(adapter, propertyId) as Flow<PagingData<PropertyModel>>
}
