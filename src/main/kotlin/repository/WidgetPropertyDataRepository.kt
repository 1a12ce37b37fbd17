package repository

import androidx.paging.PagingSource

/** The values of widget properties, paged per property id by the page source it is given. */
class WidgetPropertyDataRepository(private val pages: (Long) -> PagingSource<Int, Any>) {
    fun pagingSource(propertyId: Long): PagingSource<Int, Any> = pages(propertyId)
}
