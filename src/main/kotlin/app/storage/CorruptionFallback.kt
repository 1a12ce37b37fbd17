package app.storage

import androidx.datastore.core.CorruptionException

/** What a store gives back when its file is corrupt (or rethrows). */
interface CorruptionFallback {
    fun handle(exception: CorruptionException): Any
}
