/*
 * Gives androidx LifecycleOwner a second name, LifecycleHost, for the app's code.
 */
package app.owner

import androidx.lifecycle.LifecycleOwner

typealias LifecycleHost = LifecycleOwner
