/*
 * Collects the saved-state handle and lifecycle a view model component needs, then builds one on
 * top of the singleton and activity-retained components given at construction. The two setters may
 * be called in either order, but build requires both.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is refused here, so a null handle surfaces as an error at set time rather than at
        // build.
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // Only the handle and the two parent components are passed on; the lifecycle is checked
        // for presence but not forwarded to ViewModelFactoryImpl.
        return new ViewModelFactoryImpl(this.singletonComponent, this.activityRetainedComponent, this.savedStateHandle);
    }
}
