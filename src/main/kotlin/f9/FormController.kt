package f9

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import r7.WidgetData

/** Holds the form's current data; the screen redraws on each change. */
class FormController(data: WidgetData) {
    var data: WidgetData by mutableStateOf(data)
}
