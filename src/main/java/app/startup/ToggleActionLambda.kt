/*
 * Turns a stored target and on/off flag into a no-argument function whose effect is chosen by
 * kind. Kind 2 sends a navigation event, and kinds 0, 1, 3, 4 and 5 pass the inverted flag to a
 * Boolean callback. Any other kind applies light or dark system-bar styling through a
 * ColorTransformer.
 */
package app.startup

import app.logging.AppLogger

import android.os.Build

class ToggleActionLambda(
    private val kind: Int,
    target: Any,
    private val isOn: Boolean,
) : () -> Unit {
    /**
     * Its expected runtime type depends on kind, and it is cast only when invoked.
     */
    private val target: Any

    /**
     * This constructor takes a one-argument function and fixes kind at 2, the navigation branch.
     */
    constructor(target: Function1<*, Unit>, isOn: Boolean) : this(2, target, isOn)

    init {
        this.target = target
    }

    override operator fun invoke() {
        when (kind) {
            2 -> {
                AppLogger.instance.log("onClick showBackButton")
                @Suppress("UNCHECKED_CAST")
                val callback = target as ((Any) -> Unit)
                callback(if (isOn) BackNavigationEvent else DefaultNavigationEvent)
            }
            // The flag is inverted, so isOn = true delivers false.
            0, 1, 3, 4, 5 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as ((Boolean) -> Unit)
                callback(!isOn)
            }
            else -> {
                val transformer = target as ColorTransformer
                val transform = ColorTransformDefaults.forLightContent
                val original = ColorValue.defaultColor
                // Dark styling is requested exactly when isOn is false.
                val isDarkColor = !isOn
                transformer.applyColor(original, isDarkColor, transform)
                val currentState = transformer.barState
                if (currentState != null) {
                    (currentState.state as DarkThemeState).setDarkIcons(isDarkColor)
                }
                val window = transformer.window
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    WindowSupport.configure(window)
                }
                if (window != null) {
                    // With isOn false and no bar state, this is true and the transformed color is
                    // used. When isOn is true, the original color is always kept.
                    val darkThemePreferred = !isOn &&
                        (currentState == null || !(currentState.state as DarkThemeState).hasDarkIcons())
                    val barColor = if (darkThemePreferred) {
                        transform(ColorValue(original)).value
                    } else {
                        original
                    }
                    window.setNavigationBarColor(ColorConversions.toArgb(barColor))
                }
            }
        }
    }
}
