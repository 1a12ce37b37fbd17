// Joins the obfuscated name of Vico's CartesianValueFormatter (an axis label of a value): `a`.
package h8

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

interface o_2 : CartesianValueFormatter {
    fun a(drawContext: CartesianMeasuringContext, value: Double): String

    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): CharSequence =
        a(context, value)
}
