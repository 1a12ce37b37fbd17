package app.data.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** Room's invalidation tracker and its members under their obfuscated names, as RoomPagingSource calls them. */
val RoomDatabase.e: InvalidationTracker get() = invalidationTracker

fun InvalidationTracker.e() = refreshVersionsSync()

val InvalidationTracker.m: Runnable get() = refreshRunnable
