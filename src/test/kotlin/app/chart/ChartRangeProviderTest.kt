/*
 * Checks ChartRangeProvider's axis bounds against worked values.
 */
package app.chart

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import org.junit.Assert.assertEquals
import org.junit.Test

class ChartRangeProviderTest {
    private val provider: CartesianLayerRangeProvider = ChartRangeProvider()

    @Test
    fun xRangeIsPaddedByAThirdOfItsSpanOrByOneWhenEmptyAndYPassesThroughOrWidensByOneWhenEmpty() {
        // The X span 0 to 9 is 9, and a third of it is 3, giving -3 and 12. A zero-width span at 5
        // is padded by 1 instead, giving 4 and 6.
        assertEquals(-3.0, provider.getMinX(0.0, 9.0, ExtraStore.Empty), 0.0)
        assertEquals(12.0, provider.getMaxX(0.0, 9.0, ExtraStore.Empty), 0.0)
        assertEquals(4.0, provider.getMinX(5.0, 5.0, ExtraStore.Empty), 0.0)
        assertEquals(6.0, provider.getMaxX(5.0, 5.0, ExtraStore.Empty), 0.0)
        // The Y bounds 2 and 7 pass through unchanged, while a flat 5 widens by one on each side
        // to 4 and 6.
        assertEquals(2.0 to 7.0, provider.getMinY(2.0, 7.0, ExtraStore.Empty) to provider.getMaxY(2.0, 7.0, ExtraStore.Empty))
        assertEquals(4.0 to 6.0, provider.getMinY(5.0, 5.0, ExtraStore.Empty) to provider.getMaxY(5.0, 5.0, ExtraStore.Empty))
    }
}
