/*
 * Behaves by flags: with 0 it takes an ExtraStore and returns value; otherwise it passes a j and a
 * tag to t_2.f and returns Unit.
 */
package app.chart

import M0.j
import M0.t_2
import com.patrykandpatrick.vico.core.common.data.ExtraStore

class PropertySemantics(private val value: Int, private val flags: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        return when (flags) {
            0 -> {
                value as ExtraStore
                this.value
            }

            else -> {
                t_2.f(
                    value as j,
                    "widget_screen_propertyItem".plus(this.value),
                )
                Unit
            }
        }
    }
}
