package ui.progress

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeRemainingUpdaterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun remainingTimeIsShownWhileLoopingAndDisabledTextOtherwise() = runBlocking {
        val text = mutableStateOf("")
        val duration = mutableStateOf(3_723_000L)
        val job = launch { updateTimeRemaining(true, text, duration, context) }
        yield()
        assertEquals("1:02:03", text.value)
        job.cancel()

        updateTimeRemaining(false, text, duration, context)
        assertEquals(context.getString(com.solderen.mqttclient.R.string.clipboard_duration_disabled), text.value)
    }
}
