/*
 * Base application class that owns the dependency-injection component manager and exposes the
 * running instance through a static field. onCreate injects at most once, guarded by the injected
 * flag, then runs the platform onCreate and publishes the instance. buildWorkerConfiguration pulls
 * three worker providers from the singleton component and hands them, keyed by worker class name,
 * to a Hilt worker factory placed inside the returned configuration.
 */
package app.di

import android.app.Application

import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory

import collections.FixedMap
import coroutine.ComponentHolder
import coroutine.ConfigBuilder
import coroutine.WorkerConfiguration
import supplier.ComponentSupplierLambda
import util.Checks

import com.solderen.mqttclient.App

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

public abstract class InjectedApplication :
    Application(),
    GeneratedComponentManagerHolder,
    ComponentHolder {
    /**
     * Set on the first onCreate, so a repeated call does not inject again.
     */
    @JvmField
    var injected = false

    @JvmField
    val _componentManager = ApplicationComponentManager(ComponentSupplierLambda(28, this))

    final override fun buildWorkerConfiguration(): WorkerConfiguration {
        val builder = ConfigBuilder(0)
        val entryPoint = EntryPoints.get(this, SingletonEntryPoint::class.java) as SingletonComponentImpl
        val cleanWorker = entryPoint.cleanWorkerProvider
        val starterWorker = entryPoint.starterWorkerProvider
        val subscriptionWorker = entryPoint.subscriptionWorkerProvider
        Checks.checkEntryNotNull("com.solderen.mqttclient.data.service.CleanWorker", cleanWorker)
        Checks.checkEntryNotNull("com.solderen.mqttclient.data.service.StarterWorker", starterWorker)
        Checks.checkEntryNotNull("com.solderen.mqttclient.data.service.SubscriptionWorker", subscriptionWorker)
        // The array alternates key and value, so the declared size 3 matches its six elements;
        // each key is the same class-name string passed to the null checks above.
        val factory: HiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            FixedMap.create(
                3,
                arrayOf<Any?>(
                    "com.solderen.mqttclient.data.service.CleanWorker", cleanWorker,
                    "com.solderen.mqttclient.data.service.StarterWorker", starterWorker,
                    "com.solderen.mqttclient.data.service.SubscriptionWorker", subscriptionWorker
                ),
                null
            )
        )
        builder.workerFactory = factory
        return WorkerConfiguration(builder)
    }

    fun setupApplication() {
        super.onCreate()
        // instance is set only after super.onCreate returns, so reading appContext before this
        // point throws a NullPointerException from the !! operator.
        instance = this
    }

    final override fun componentManager(): GeneratedComponentManager<*> {
        return _componentManager
    }

    final override fun generatedComponent(): Any {
        return _componentManager.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (_componentManager.generatedComponent() as AppEntryPoint).apply {
                val self = UnsafeCasts.unsafeCast<App>(this@InjectedApplication)
            }
        }
        setupApplication()
    }

    companion object {
        @JvmField
        var instance: InjectedApplication? = null

        /** The application context, once onCreate has run. */
        val appContext: android.content.Context get() = instance!!.applicationContext
    }
}
