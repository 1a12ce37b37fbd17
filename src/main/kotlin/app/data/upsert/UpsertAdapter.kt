package app.data.upsert

import android.database.sqlite.SQLiteConstraintException
import app.room.RoomAdapter

/**
 * Room's EntityUpsertionAdapter as the DAOs build it (insert adapter, kind 18, update adapter):
 * inserts, and on a unique-key conflict updates the row instead.
 */
class UpsertAdapter(private val insertAdapter: RoomAdapter, val kind: Int, private val updateAdapter: RoomAdapter) {
    /** Upserts one entity; returns the new row id, or -1 when an existing row was updated. */
    fun z(entity: Any?): Long = try {
        insertAdapter.insertAndReturnId(entity)
    } catch (e: SQLiteConstraintException) {
        if (!isUniqueViolation(e)) throw e
        updateAdapter.handle(entity)
        -1L
    }

    fun upsertAndReturnId(entity: Any?): Long = z(entity)

    /** Upserts each entity; returns their ids as [z] does. */
    fun A(entities: List<*>): List<Long> = entities.map { z(it) }

    private fun isUniqueViolation(e: SQLiteConstraintException): Boolean {
        val message = e.message ?: return false
        return message.contains("unique", ignoreCase = true) || message.contains("2067") || message.contains("1555")
    }
}
