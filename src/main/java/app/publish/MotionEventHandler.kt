/*
 * Turns each motion event into a restart of a flash on a shared Boolean state. The job reference
 * is shared with the caller, so each event cancels the previous flash job before launching a new
 * one in the given scope, and sub picks which flash runs.
 */
package app.publish

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import app.ui.actions.flashStateCoroutine as flashState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MotionEventHandler(jobRef: Ref.ObjectRef<Job?>, coroutines: CoroutineScope, boolean: MutableState<Boolean>, private val sub: Int) : Function1<MotionEvent, Any> {

    val jobRef: Ref.ObjectRef<Job?> = jobRef
    val scope: CoroutineScope = coroutines
    val flag: MutableState<Boolean> = boolean
    override fun invoke(p1: MotionEvent): Any {
        when (sub) {
            0 -> {
                // Restart the flash: cancel the running job, show the flag for three seconds
                (jobRef.element)?.cancel()
                val coroutineJob = this.scope.launch {
                    flag.value = true
                    delay(3000);
                    flag.value = false;
                }
                // Storing the new job lets the next event cancel it, so with sub 0 a burst of
                // events keeps the flag set until three seconds after the last one.
                jobRef.element = coroutineJob
            }
            else -> {
                (jobRef.element)?.cancel()
                val coroutineJob = this.scope.launch {
                    flashState(flag)
                }
                jobRef.element = coroutineJob
            }
        }
        return false
    }

}
