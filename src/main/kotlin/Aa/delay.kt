package Aa

/** kotlinx.coroutines' delay under the package the decompiled code imports it from. */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
