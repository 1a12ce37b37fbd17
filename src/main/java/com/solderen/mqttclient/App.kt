/*
 * Application startup that sets up analytics, logging and remote configuration, but only in the
 * app's main process. It first works out the current process name and returns early for any other
 * process. It then obtains an AnalyticsContextHolder through a Hilt entry point, and every later
 * step uses that holder's context and appAnalytics. After the SDK and AppMetrica are activated, it
 * adds an Ob.a_2 to the list in Ob.b_2 and passes the device's android_id into appAnalytics.
 * Finally it starts a remote-config fetch and chains further work onto it with
 * remoteConfigSetup.b.
 */
package com.solderen.mqttclient

import A7.d_2
import A7.f_2
import B7.h_2
import B7.j
import S7.d
import S7.l
import Q6.i_2
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.provider.Settings
import com.solderen.mqttclient.AppComponent
import app.di.InjectedApplication
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.o0_2
import core.SdkInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.broker3.AnalyticsContextHolder

@HiltAndroidApp
class App : InjectedApplication() {
    override fun onCreate() {
        super.onCreate()
        val packageManager = applicationContext.packageName
        val processName =
            if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                val appContext = InjectedApplication.appContext
                val activityThreadName =
                    appContext.getSystemService("activity") as ActivityManager
                val process = android.os.Process.myPid()
                val activityRunningAppProcesses: List<*>? =
                    try {
                        activityThreadName.runningAppProcesses
                    } catch (t: Throwable) {
                        null
                    }
                if (activityRunningAppProcesses == null) null
                else
                    activityRunningAppProcesses
                        .firstOrNull {
                            (it as ActivityManager.RunningAppProcessInfo).pid == process
                        }
                        ?.let { (it as ActivityManager.RunningAppProcessInfo).processName }
            }
        // Only the main process initializes the SDKs below.
        if (processName != packageManager) {
            // For example, a secondary process named com.solderen.mqttclient:sync differs from the
            // package name and ends onCreate here.
            return
        }
        val appEntryPoint =
            EntryPoints.get(this, AppEntryPoint::class.java) as AppComponent
        val analyticsSetup = appEntryPoint.analyticsSetupProvider.get() as AnalyticsContextHolder
        val context = analyticsSetup.applicationContext
        SdkInitializer.initialize(context)
        val config =
            AppMetricaConfig.newConfigBuilder("APPMETRICA_API_KEY").build()
        AppMetrica.activate(analyticsSetup.applicationContext, config)
        // Plant the logging tree.
        val plantTimberTree = Ob.b_2.a
        val treeParam = Ob.a_2(1)
        // require throws IllegalArgumentException when the new Ob.a_2 is the same object already
        // held in Ob.b_2.a.
        require(treeParam !== plantTimberTree) { "Cannot plant Timber into itself." }
        val trees = Ob.b_2.b
        // The add and the rebuild of Ob.b_2.c happen under one lock on trees, so they cannot
        // interleave with another block that locks the same list, and the array holds everything
        // added so far.
        synchronized(trees) {
            trees.add(treeParam)
            Ob.b_2.c = trees.toTypedArray()
        }
        val provideAnalyticsSetup =
            Settings.Secure.getString(analyticsSetup.applicationContext.contentResolver, "android_id")!!
        val appAnalytics = analyticsSetup.appAnalytics
        (appAnalytics.analytics.a as j0_2).e(o0_2(appAnalytics.analytics.a, provideAnalyticsSetup, 0))
        val remoteConfigSetup = aa.C_2.N()
        val settingsBuilder =
            f_2().apply {
                this.a = 3600L
            }
        val settings =
            f_2().apply {
                val interval = settingsBuilder.a
                this.a = interval
            }
        val fetch = A7.a_2(remoteConfigSetup, 0, settings)
        val backgroundExecutor = remoteConfigSetup.b
        S7.b_2.l(backgroundExecutor, fetch)
        val remoteConfig = remoteConfigSetup.e
        val defaultConfig = j.i
        val fetchTimeoutInSeconds =
            remoteConfig.g.a.getLong("minimum_fetch_interval_in_seconds", defaultConfig)
        val customHeadersWithFetchType =
            HashMap<String, String>(remoteConfig.h).apply {
                put("X-Firebase-RC-Fetch-Type", "BASE/1")
            }
        val task =
            remoteConfig.e.b().run {
                d(
                    remoteConfig.c,
                    h_2(remoteConfig, fetchTimeoutInSeconds, customHeadersWithFetchType),
                )
            }
        with(task) {
            l(i_2.INSTANCE, d_2(0))
                .l(
                    backgroundExecutor,
                    A7.b_2(
                        remoteConfigSetup
                    ),
                )
        }
    }

    /**
     * Has no members of its own; onCreate looks it up with EntryPoints.get and casts the result to
     * AppComponent to reach analyticsSetupProvider.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppEntryPoint
}
