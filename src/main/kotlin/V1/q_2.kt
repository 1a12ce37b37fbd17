/*
 * Lifecycle's LifecycleOwner, the holder of a Lifecycle, under a short name.
 */
package V1

typealias q_2 = androidx.lifecycle.LifecycleOwner
