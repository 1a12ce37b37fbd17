/*
 * Implements Hilt's fragment component builder. The caller fills the three ancestor fields, sets
 * the fragment and then calls build.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.FragmentComponentImpl
import app.di.SingletonComponentImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

/** Builds a fragment component from the three ancestors that the activity component assigns. */
class FragmentComponentBuilderImpl : FragmentComponentBuilder {
    @JvmField var singletonComponent: SingletonComponentImpl? = null
    @JvmField var activityRetainedComponent: ActivityRetainedComponentImpl? = null
    @JvmField var activityComponent: ActivityComponentImpl? = null
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = Preconditions.checkNotNull(fragment)
        return this
    }

    override fun build(): FragmentComponent {
        // Build fails unless fragment() was called first, yet the fragment itself is not handed to
        // the component.
        checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
        // The ancestor fields are passed as they stand, so each one is null if it was never
        // assigned.
        return FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent)
    }
}
