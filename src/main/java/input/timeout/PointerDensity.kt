package input.timeout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Continuation of a pointer input handler that delegates [Density] to its owner.
 */
class PointerDensity(
    val owner: ConditionRequest,
    val callerContinuation: CancellableContinuation<Any?>
) : Density by owner, Continuation<Unit> {

    /** Completed when we next observe a pointer event matching [pass]. */
    var continuation: CancellableContinuation<Any?>? = null
    var pass: PointerEventPass = PointerEventPass.Main

    /**
     * The pass is stored before the continuation is published, so once continuation is set it
     * already holds the pass it should match.
     */
    suspend fun awaitPass(pass: PointerEventPass): Any? {
        return suspendCancellableCoroutine {
            this.pass = pass
            continuation = it
        }
    }

    /**
     * Half of the amount by which the minimum touch target size exceeds the
     * bounds of the owner, per axis, never negative.
     */
    fun centerOffset(): Size {
        val minimumSize = with(owner) {
            // toSize() turns dp into px, so it needs the Density that with(owner) brings into
            // scope.
            owner.viewConfiguration.minimumTouchTargetSize.toSize()
        }
        val size = owner.boundsSize
        // Example: a 48x48 px minimum and 40x60 px bounds give (4, 0), since width falls short by
        // 8 and height not at all.
        return Size(
            max(0f, minimumSize.width - size.width) / 2f,
            max(0f, minimumSize.height - size.height) / 2f
        )
    }

    /**
     * The [ViewConfiguration] of the layout node hosting the owner.
     */
    fun getCoordinates(): ViewConfiguration {
        return owner.viewConfiguration
    }

    /**
     * Runs [block] while a timeout of [timeMillis] is watched; a non-positive
     * timeout fails the pending [continuation] with a
     * [PointerEventTimeoutCancellationException] right away.
     *
     * @return The result of the given [block].
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerDensity.() -> T): T {
        // A non-positive timeout fails the waiting continuation at once, yet the watcher is still
        // launched and block still runs.
        if (timeMillis <= 0L) {
            continuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }
        val timeoutJob = owner.coroutineScope.launch {
            watchTimeout(timeMillis, this@PointerDensity)
        }

        try {
            return block()
        } finally {
            // Cancels the watcher whether block returns or throws, so it never outlives block.
            timeoutJob.cancel(CancelTimeoutCancellationException)
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        // The lock and the removal use the same pending collection, and this entry is dropped
        // before the caller is resumed.
        synchronized(owner.pending) { owner.pending -= this }
        callerContinuation.resumeWith(result)
    }
}
