package app.room

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Base of the merged statement adapters (R8 joined Room's insertion, update/deletion and shared
 * statements into a few classes picked by kind): Room's EntityInsertionAdapter, plus [handle] for
 * UPDATE and DELETE statements and [f] for inserting a list.
 */
abstract class RoomAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any?>(database) {
    abstract override fun createQuery(): String

    /** Runs the UPDATE or DELETE for one entity and returns the rows changed. */
    fun handle(entity: Any?): Int {
        val statement = acquire()
        try {
            bind(statement, entity)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }

    /** Inserts the list, or for an UPDATE or DELETE statement runs it for each entity. */
    fun f(entities: Iterable<*>) {
        if (createQuery().startsWith("INSERT")) insert(entities) else entities.forEach { handle(it) }
    }

    fun e(entity: Any?): Int = handle(entity)
}

/** A merged adapter whose kind picked one of [EntityStatements]; a kind without one is never run. */
abstract class KindAdapter(database: RoomDatabase, private val kind: Int) : RoomAdapter(database) {
    abstract fun statement(kind: Int): EntityStatements.Statement?

    private fun chosen() = statement(kind) ?: throw IllegalStateException("${javaClass.simpleName} kind $kind has no statement")

    override fun createQuery(): String = chosen().sql

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = chosen().bind(statement, entity)
}
