package database.migration

/** Room's Migration. */
typealias VersionedMigration = androidx.room.migration.Migration
