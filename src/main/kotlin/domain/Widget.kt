package domain

import app.connection.ServerConfig
import app.data.entity.WidgetGroup

/** A widget of the older widget list, with the brokers its properties use and its group. */
interface Widget {
    val id: Long
    fun brokers(): List<Binding>
    fun group(): WidgetGroup

    /** One broker a widget's property publishes or listens through. */
    interface Binding {
        fun broker(): ServerConfig
    }
}
