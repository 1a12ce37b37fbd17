/*
 * Just a value and its Unix time, without ids or topic details.
 */
package app.model

data class WidgetPropertyLightData(
        val value: String,
        val unixTime: Long
)
