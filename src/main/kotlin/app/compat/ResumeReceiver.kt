package app.compat

import android.os.OutcomeReceiver
import androidx.core.os.asOutcomeReceiver
import kotlin.coroutines.Continuation

/** An outcome receiver that resumes the continuation with the result or the error. */
fun <R, E : Throwable> ResumeReceiver(continuation: Continuation<R>): OutcomeReceiver<R, E> =
    continuation.asOutcomeReceiver()
