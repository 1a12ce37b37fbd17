package V1

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer under R8's member names: `i` is onStart (the one that image loading waits
 * for); the other letters stand for the remaining callbacks, in the order guessed here.
 */
interface e_2 : DefaultLifecycleObserver {
    fun a(owner: LifecycleOwner)
    fun b(owner: LifecycleOwner)
    fun c(owner: LifecycleOwner)
    fun d(owner: LifecycleOwner)
    fun g(owner: LifecycleOwner)
    fun i(owner: LifecycleOwner)

    override fun onCreate(owner: LifecycleOwner) = a(owner)
    override fun onStart(owner: LifecycleOwner) = i(owner)
    override fun onResume(owner: LifecycleOwner) = b(owner)
    override fun onPause(owner: LifecycleOwner) = c(owner)
    override fun onStop(owner: LifecycleOwner) = d(owner)
    override fun onDestroy(owner: LifecycleOwner) = g(owner)
}
