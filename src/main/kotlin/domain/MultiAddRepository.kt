package domain

/** What the multi-add screen of another version loads its items from. */
interface MultiAddRepository {
    suspend fun load()
}
