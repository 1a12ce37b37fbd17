/*
 * Stores a value derived from a callback argument into one shared state, with the conversion fixed
 * by kind. Most kinds write the value and return Unit. Kind 12 also builds and returns a WebView,
 * and kind 17 returns a handle over the state instead of writing it.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.effect.DisposableHandle
import app.web.PolicyClient

/** Writes a value taken from the callback argument into [state]; [kind] picks how it is taken. */
class StateUpdater(
    val kind: Int,
    val state: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind){
            0 -> state.value = (value as l0.r_2).b()
            1 -> state.value = (value as LayoutCoordinates).size.toSize()
            2 -> state.value = value as Boolean
            3 -> state.value = value
            4 -> state.value = value
            5 -> state.value = value
            6 -> state.value = ScreenViewModel(value as TextFieldValue, 2)
            7 -> state.value = value
            8 -> state.value = value
            9 -> state.value = ScreenViewModel(value as TextFieldValue, 2)
            10 -> state.value = (value as LayoutCoordinates).e(Offset.Zero)
            11 -> state.value = value as Float
            12 -> {
                // The state turns true before the view exists. The page client receives a callback
                // wrapping this same state.
                state.value = true
                return WebView(value as Context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    loadUrl("https://policy-pages.example/privacy-policy.html")
                    webViewClient = PolicyClient(StateCallback(29, state))
                }
            }
            // Writes only true; a false result leaves the previous value in place.
            13 -> if ((value as l0.r_2).b()) state.value = true
            14 -> state.value = (value as LayoutCoordinates).size.toSize()
            // Compares by reference, so an equal but distinct object still replaces the value.
            15 -> if (state.value !== value) state.value = value
            16 -> state.value = value
            17 -> return DisposableHandle(12, state)
            18 -> state.value = (value as v5.h_2).a
            19 -> state.value = (value as LayoutCoordinates).e(Offset.Zero)
            else -> { state.value = value }
        }
        // Reached by every kind except 12 and 17, which return early.
        return Unit
    }
}
