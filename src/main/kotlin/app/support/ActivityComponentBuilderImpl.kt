/*
 * Builds the activity component in two steps. activity() stores the activity, then build() checks
 * that it was set and creates the component from the singleton and retained components. The stored
 * activity is only checked; it is not passed into the component.
 */
package app.support

import android.app.Activity
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/** Builds the activity component under the retained component that hands it out. */
class ActivityComponentBuilderImpl(
    val singletonComponent: SingletonComponentImpl,
    val kind: Int,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): ActivityComponent {
        // Calling build() before activity() throws an IllegalStateException that names the
        // Activity class.
        checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
        return ActivityComponentImpl(singletonComponent, activityRetainedComponent)
    }

    companion object {
        @JvmField val instance: Any? = null
    }
}
