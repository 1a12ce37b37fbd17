package app.core

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The restore's copy of a chosen backup over the database, called in compiled form (ReadContinuation). */
fun ComponentHelper.copyDatabase(uri: Uri?, continuation: Continuation<Any?>): Any? =
    suspend { restoreBackup(checkNotNull(uri)) }.startCoroutineUninterceptedOrReturn(continuation)
