package app.startup;

import com.solderen.mqttclient.presentation.screen.host.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.di.ActivityComponentImpl;
import di.SingletonComponentImpl;

/**
 * Fills MainActivity's injected field the first time a() runs.
 */
public final class MainActivityInjector implements f.a_2 {
    public final MainActivity activity;

    public MainActivityInjector(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        final MainActivity activity = this.activity;
        // injected is set before the work starts, so later calls return at once even if a step
        // below throws.
        if (!activity.injected) {
            activity.injected = true;
            final MainActivityGeneratedInjector component = (MainActivityGeneratedInjector) activity.generatedComponent();
            final MainActivity mainActivity = (MainActivity) UnsafeCasts.unsafeCast(activity);
            final SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonCImpl;
            // The singleton component is initialized before billingClientProvider is read.
            singletonComponent.initialize();
            mainActivity.billingClient = singletonComponent.billingClientProvider.get();
        }
    }
}
