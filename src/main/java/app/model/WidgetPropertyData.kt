/*
 * One received property value with its raw topic and direction, optional broker and widget
 * property ids that default to 0, and two Unix times, one for the entry and one for the data.
 */
package app.model

import app.broker3.Direction

data class WidgetPropertyData(
        val subId: Long,
        val brokerId: Long = 0,
        val widgetPropertyId: Long = 0,

        val rawTopic: String,
        val value: String,
        val typeSub: Direction,

        val sub: String = "",
        val name: String = "",

        override val unixTime: Long,
        val unixTimeOfData: Long
) : PropertyModel
