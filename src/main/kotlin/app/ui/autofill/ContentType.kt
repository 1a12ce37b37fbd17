package app.ui.autofill

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The autofill kind of a text field, set as a semantics property (Compose 1.7 keeps its own internal). */
class ContentType private constructor(val hint: String) {
    companion object {
        val Username = ContentType(View.AUTOFILL_HINT_USERNAME)
        val Password = ContentType(View.AUTOFILL_HINT_PASSWORD)
    }
}

val ContentTypeKey = SemanticsPropertyKey<ContentType>("ContentType")

var SemanticsPropertyReceiver.contentType by ContentTypeKey
