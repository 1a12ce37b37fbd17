package app.provider

import kotlinx.coroutines.flow.Flow

/** Gives the flow a repository combines its items with. */
fun interface SourceProvider {
    fun flow(): Flow<Any?>
}
