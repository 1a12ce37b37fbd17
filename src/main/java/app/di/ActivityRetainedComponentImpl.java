/*
 * Holds one activity-retained lifecycle for its lifetime and creates activity components beneath
 * it. The constructor wraps ActivityRetainedLifecycleProvider in DoubleCheck.provider, so the
 * first getActivityRetainedLifecycle call creates the lifecycle and later calls return that same
 * instance. activityComponentBuilder passes the singleton component and this object into each new
 * builder.
 */
package app.di;

import app.support.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    public final Provider lifecycleProvider;
    /**
     * Refers to this object and is what activityComponentBuilder hands to new builders as their
     * retained parent.
     */
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override // dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
    public ActivityComponentBuilder activityComponentBuilder() {
        Object instance = ActivityComponentBuilderImpl.instance;
        return new ActivityComponentBuilderImpl(this.singletonComponent, 26, this.self);
    }

    @Override // dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
