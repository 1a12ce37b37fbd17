// App functions of the other version's scene editor that R8 merged into a material3 class:
// X gives a colour's ARGB value, g0 makes the editor's scene state.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.solderen.mqttclient.presentation.screen.scene.SceneModel
import com.solderen.mqttclient.presentation.screen.scene.SceneState
import kotlinx.coroutines.flow.StateFlow

object s5_2 {
    @JvmStatic
    fun X(color: Color): Int = color.toArgb()

    @JvmStatic
    fun g0(scene: SceneModel, isEnabled: StateFlow<Boolean>, isEnabledByUser: StateFlow<Boolean>) =
        SceneState(scene, isEnabled, isEnabledByUser)
}
