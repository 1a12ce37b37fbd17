/*
 * A Hilt builder for the view components that keeps no view; each build returns a new
 * ServiceComponentImpl.
 */
package app.view

import android.view.View
import androidx.fragment.app.Fragment
import app.di.ServiceComponentImpl
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

/** Builds the (memberless) view components. */
class ViewComponentBuilderImpl : ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    /**
     * The view is dropped, and returning this lets the call chain on to build.
     */
    override fun view(view: View): ViewComponentBuilderImpl = this

    override fun build(): ServiceComponentImpl = ServiceComponentImpl()
}
