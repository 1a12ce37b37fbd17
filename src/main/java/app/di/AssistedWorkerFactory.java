/*
 * Creates WorkManager workers from the singleton component, choosing the worker class by the id
 * fixed at construction. Each create call pulls its dependencies through the SwitchingProvider's
 * singletonComponent and builds any helper objects fresh. It then returns a new worker that also
 * receives the context and parameters WorkManager passed in.
 */
package app.di;

import androidx.work.ListenableWorker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.solderen.mqttclient.data.service.CleanWorker;
import com.solderen.mqttclient.data.service.StarterWorker;
import com.solderen.mqttclient.data.service.SubscriptionWorker;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.storage.SettingsRepository;
import app.storage.WidgetDataRepository;
import app.widget.OldDataCleaner;
import app.widget2.StartToSubsFlowUseCase;
import app.broker3.BrokerSessionManager;
import app.widget.notification.ExecutionConditionsQuery;
import app.mqtt.ServiceHolder;

public final class AssistedWorkerFactory implements WorkerAssistedFactory {
    /**
     * Selects the worker: 0 gives CleanWorker, 1 gives StarterWorker, and any other value gives
     * SubscriptionWorker.
     */
    public final int id;
    public final SwitchingProvider holder;

    public AssistedWorkerFactory(SwitchingProvider holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        switch (this.id) {
            case 0:
                SingletonComponentImpl component = this.holder.singletonComponent;
                WidgetDataRepository repo = (WidgetDataRepository) component.widgetDataRepositoryProvider.get();
                SettingsRepository settingsRepo = (SettingsRepository) component.settingsRepositoryProvider.get();
                // A new cleaner is made per worker, over the repository and settings instances
                // taken from the singleton providers.
                OldDataCleaner cleaner = new OldDataCleaner(repo, settingsRepo);
                return new CleanWorker(appContext, workerParams, cleaner);
            
            case 1:
                WorkManager workManager = (WorkManager) this.holder.singletonComponent.workManagerProvider.get();
                return new StarterWorker(appContext, workerParams, workManager);
            
            // Reached by every id other than 0 and 1, so an unexpected id still yields a
            // SubscriptionWorker rather than an error.
            default:
                SingletonComponentImpl singletonComponent = this.holder.singletonComponent;
                // The use case and the conditions query are built through static helpers on
                // SingletonComponentImpl, while the session manager comes from a provider.
                StartToSubsFlowUseCase startToSubsFlowUseCase = SingletonComponentImpl.createStartToSubsFlowUseCase(singletonComponent);
                BrokerSessionManager brokerSessionManager = (BrokerSessionManager) singletonComponent.brokerSessionManagerProvider.get();
                ExecutionConditionsQuery executionConditionsQuery = SingletonComponentImpl.createExecutionConditionsQuery(singletonComponent);
                // The holder wraps the application context from the singleton's context module,
                // not the appContext argument of this call.
                ServiceHolder serviceHolder = new ServiceHolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                return new SubscriptionWorker(appContext, workerParams, startToSubsFlowUseCase, brokerSessionManager, executionConditionsQuery, serviceHolder);
            
        }
    }
}
