package com.solderen.mqttclient

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, for up to about twenty seconds (or the seconds given). */
@JvmOverloads
fun awaitTrue(seconds: Int = 20, condition: () -> Boolean) {
    repeat(seconds * 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue("condition not met in time", condition())
}

/**
 * Compose's main-thread dispatchers are kept across tests; one left waiting for a dispatch that an
 * earlier test's looper reset dropped would never post again. Runs that dispatch now.
 */
fun resumeComposeDispatch() {
    for (context in listOf(AndroidUiDispatcher.CurrentThread, AndroidUiDispatcher.Main)) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
        (callback as Runnable).run()
    }
}
