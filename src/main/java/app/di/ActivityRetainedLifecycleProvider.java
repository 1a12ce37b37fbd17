/*
 * Supplies the Hilt activity-retained lifecycle by calling its factory anew on every get; caching
 * is left to the DoubleCheck wrapper in ActivityRetainedComponentImpl.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override // javax.inject.Provider
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
