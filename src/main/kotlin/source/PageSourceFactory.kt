package source

import androidx.paging.PagingSource
import app.runtime.UpsertAdapter
import repository.WidgetPropertyDataRepository

/** Makes the page source of one property's values from the repository that the adapter (kind 7) holds. */
class PageSourceFactory(private val adapter: UpsertAdapter, private val propertyId: Long) : () -> PagingSource<Int, Any> {
    override fun invoke(): PagingSource<Int, Any> =
        (adapter.primary as WidgetPropertyDataRepository).pagingSource(propertyId)
}
