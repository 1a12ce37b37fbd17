/*
 * Exposes the package's top-level preference keys as members of one object, so callers can write
 * PreferenceKeys.themeModeKey. Each member is a getter without a backing field that returns the
 * top-level value on every access. Adding a key means adding both the top-level value and a getter
 * here.
 */
package app.storage

/** The preference keys of PreferenceKeys.kt as the callers name them (`PreferenceKeys.themeModeKey`). */
object PreferenceKeys {
    val backgroundSyncKey get() = app.storage.backgroundSyncKey
    val needCancelAllWorkKey get() = app.storage.needCancelAllWorkKey
    val sizeItemWidgetKey get() = app.storage.sizeItemWidgetKey
    val valueFontSizeKey get() = app.storage.valueFontSizeKey
    val widgetNameFontSizeKey get() = app.storage.widgetNameFontSizeKey
    val dateTimeFontKey get() = app.storage.dateTimeFontKey
    val labelIconSizeKey get() = app.storage.labelIconSizeKey
    val valueIconSizeKey get() = app.storage.valueIconSizeKey
    val buttonSizeKey get() = app.storage.buttonSizeKey
    val scaleKey get() = app.storage.scaleKey
    val themeModeKey get() = app.storage.themeModeKey
    val userRateButtonClickedKey get() = app.storage.userRateButtonClickedKey
    val saveDataStateKey get() = app.storage.saveDataStateKey
    val groupSortType get() = app.storage.groupSortType
}
