// The view model of the event dialog (another version's, under its obfuscated name): r emits each event to show.
package j5

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

abstract class v_2 : ViewModel() {
    abstract val r: Flow<Any?>
}
