/*
 * Exposes the platform MeasurementManager as suspend functions: status lookup and source or
 * trigger registration suspend until the ResumeReceiver passed as callback resumes the coroutine,
 * with a new DispatchingExecutor each call. Deletion and web registrations call Unsupported and
 * never reach the manager.
 */
package app.executor

import android.adservices.measurement.*
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.apicompat.Unsupported
import app.compat.ResumeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    /**
     * The !! throws NullPointerException at construction when the device offers no
     * MeasurementManager service.
     */
    val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    /**
     * The coroutine resumes with the status the manager reports to the receiver.
     */
    suspend fun getStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(DispatchingExecutor(0), ResumeReceiver(cont))
    }

    suspend fun deleteRegistrations(request: DeletionRequest): Unit = suspendCancellableCoroutine {
        Unsupported.deletion()
    }

    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        // Suspends until registration completes; the callback's result is discarded.
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerSource(uri, event, DispatchingExecutor(0), ResumeReceiver(cont))
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerTrigger(uri, DispatchingExecutor(0), ResumeReceiver(cont))
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest): Unit = suspendCancellableCoroutine {
        Unsupported.webSource()
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest): Unit = suspendCancellableCoroutine {
        Unsupported.webTrigger()
    }
}
