package app.notification.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.event.EditNotificationIntent
import app.event.EditingState
import app.ui.EditForm
import kotlin.reflect.KFunction

/** The condition editor's form in its compiled form. */
object EditNotificationScreen {
    /** The form of [state]; its intents go to [onIntent]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun content(state: EditingState, onIntent: KFunction<*>, composer: Composer, changed: Int) {
        val form: @Composable () -> Unit = { EditForm(state, onIntent as (EditNotificationIntent) -> Unit) }
        (form as (Composer, Int) -> Unit)(composer, 0)
    }
}
