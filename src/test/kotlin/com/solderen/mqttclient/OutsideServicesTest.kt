package com.solderen.mqttclient

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.appmetrica.analytics.AppMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/** What the app's start does with the outside services: analytics set up, Play's update check. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutsideServicesTest {
    private val graph = appGraph()

    @After
    fun closeDatabase() = graph.databaseProvider.get().closeAfterOpen()

    /** App.onCreate activates AppMetrica, sets the analytics user id to the device id and fetches Remote Config hourly. */
    @Test
    fun appStartHandsTheAnalyticsStandInsTheirSetup() {
        assertEquals("APPMETRICA_API_KEY", AppMetrica.activeConfig?.apiKey)
        assertEquals("5f2a9c1e7b3d4a60", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.userId)
        val (interval, headers) = FirebaseRemoteConfig.getInstance().e.requests.last()
        assertEquals(3600L, interval)
        assertEquals("BASE/1", headers["X-Firebase-RC-Fetch-Type"])
    }

    /** MainActivity asks Play for an update on start; without the store the check fails and the app stays on its screen. */
    @Test
    fun updateCheckWithoutTheStoreLeavesTheAppOnItsScreen() {
        onboardingDone()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitTrue { ShadowLog.getLogsForTag("PlayCore").any { "AppUpdateService : onError" in it.msg } }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // Only the permission request (1337) was started; no update flow (200).
        assertEquals(listOf(1337), generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.requestCode }.toList())
        assertTrue(screenTexts(activity.window.decorView).containsAll(listOf("Widgets", "Settings")))
    }
}
