// Stand-in for paging-compose's LazyPagingItems (not in the build): b(index) reads the item at index.
package androidx.paging.compose

interface c_2 {
    fun b(index: Int): Any?
}
