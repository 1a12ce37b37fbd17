package com.solderen.mqttclient

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.provider.Settings
import com.android.vending.billing.InAppBillingService
import app.di.InjectedApplication
import app.di.SingletonComponentImpl
import com.solderen.mqttclient.data.db.AppDatabase
import app.onboarding.start.OnboardingSettings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's own settings before the app starts: every device has an id, and the Play Store (its
 * billing service, [playStore]). The app starts as a new process does, with no database instance
 * left open by an earlier test's app, and with Compose's main-thread dispatch running (see
 * resumeComposeDispatch).
 */
fun deviceStarts() {
    AppDatabase.instance = null
    resumeComposeDispatch()
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
    storeInstalled()
}

/** The store's billing service on the device that deviceStarts set up (a test may set its `paid`). */
lateinit var playStore: InAppBillingService

private val storeBind = Intent(InAppBillingService.BIND).setPackage(InAppBillingService.PACKAGE)

/** The device has the store: its billing service answers the billing library's bind. */
private fun storeInstalled() {
    val app = RuntimeEnvironment.getApplication()
    playStore = InAppBillingService(app)
    val service = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
    val info = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className } }
    shadowOf(app.packageManager).addResolveInfoForIntent(storeBind, info)
    shadowOf(app).setComponentNameAndServiceForBindService(service, playStore)
}

/** A device without the Play Store: nothing answers the billing library's bind. */
fun noStore() = shadowOf(RuntimeEnvironment.getApplication().packageManager).removeResolveInfosForIntent(storeBind, InAppBillingService.PACKAGE)

/**
 * A device on which the app ran before: its start onboarding is done, so it starts at home (with
 * Compose's main-thread dispatch running, as the app's launch needs), and its first start's default
 * groups were written then (the flag "28396" is off), so the start writes none.
 */
fun onboardingDone() {
    resumeComposeDispatch()
    val preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    OnboardingSettings(preferences).markShown()
    preferences.edit().putBoolean("28396", false).commit()
}

/**
 * The app's own graph, as App builds it when it starts (tests that use it load the application
 * lazily, so that the device is set up first).
 */
fun appGraph(): SingletonComponentImpl {
    deviceStarts()
    return (RuntimeEnvironment.getApplication() as InjectedApplication).generatedComponent() as SingletonComponentImpl
}

/**
 * Closes the app's database at a test's end. A query that a screen or view model started may still be opening it on
 * Room's I/O thread, and Room's close deadlocks with a first open, so the open is waited for first (off the main
 * thread, as the app opens it).
 */
fun androidx.room.RoomDatabase.closeAfterOpen() {
    kotlin.concurrent.thread { openHelper.writableDatabase }.join()
    close()
}
