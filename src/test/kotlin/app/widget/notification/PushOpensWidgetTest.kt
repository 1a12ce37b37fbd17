/*
 * Checks that tapping a stored push notification switches the app to the property's detail screen
 * while the app shows the Brokers tab. The notification is posted first and the Intent saved in
 * its content PendingIntent is captured. MainActivity is then launched from the launcher and
 * switched to Brokers. Only after that is the captured Intent delivered through newIntent, as a
 * tap on the push would deliver it to the running activity.
 */
package app.widget.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.mqtt.core.showNotification
import app.notification.PushNotificationData
import app.storage.DatabaseTest
import app.storage.writeWidgetProperty
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushOpensWidgetTest : DatabaseTest() {
    @Test
    fun tappingThePushWhileTheAppShowsAnotherTabOpensTheWidgetsScreen() {
        val rows = runBlocking { database.writeWidgetProperty() }
        val app = RuntimeEnvironment.getApplication()
        // The grant comes before posting, because the notification is read back below with
        // single(), which throws unless exactly one was posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.showNotification(PushNotificationData(rows.propertyId.toInt(), "power: ON", "power", null,
            Uri.parse("app://mqttclient.example/${rows.widgetId}/${rows.propertyId}")))
        val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Robolectric's shadow keeps every Intent the PendingIntent was built with; the last one
        // is what a tap on the push would send.
        val opens = shadowOf(push.contentIntent).savedIntents.last()

        onboardingDone()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val root = controller.get().window.decorView
        // Idling the main looper lets the first composition finish, so the Brokers tab's node
        // exists when it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        screenNodes(root).first { "Brokers" in it.texts() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        // The widget name "Lamp" gone and the broker "b" listed shows that another tab than the
        // widgets one is on screen before the push is opened.
        awaitTrue { "Lamp" !in screenTexts(root) && "b" in screenTexts(root) }

        controller.newIntent(opens)
        // the property's own screen: its name with the detail's actions
        awaitTrue { screenTexts(root).containsAll(listOf("power", "Remove data")) }
    }
}
