package app.startup;

import com.solderen.mqttclient.presentation.screen.host.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.di.ActivityComponentImpl;
import app.di.SingletonComponentImpl;

/**
 * Fills MainActivity's injected field the first time a() runs.
 */
public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        final MainActivity activity = this.activity;
        // injected is set before the work starts, so later calls return at once even if a step
        // below throws.
        if (!activity.injected) {
            activity.injected = true;
            final ActivityInjector component = (ActivityInjector) activity.generatedComponent();
            final MainActivity mainActivity = (MainActivity) UnsafeCasts.unsafeCast(activity);
            final SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
            // The singleton component is initialized before billingClientProvider is read.
            singletonComponent.initialize();
            mainActivity.billingClient = singletonComponent.billingClientProvider.get();
        }
    }
}
