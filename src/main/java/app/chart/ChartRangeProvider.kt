package app.chart

/**
 * Pads the x range by a third of its span on each side, so 0..9 becomes -3..12. A zero span widens
 * by 1 instead. y passes through unchanged, but a zero span (one value) widens by 1 each way.
 */
class ChartRangeProvider : h8.m_2 {

	override fun a(
		minX: Double,
		maxX: Double,
		extraStore: m8.d_2,
	): Double {
		val diffX = maxX - minX
		return if (diffX == 0.0) {
			maxX + 1
		} else {
			maxX + diffX / 3
		}
	}

	override fun c(
		minX: Double,
		maxX: Double,
		extraStore: m8.d_2,
	): Double {
		val diffX = maxX - minX
		return if (diffX == 0.0) {
			minX - 1.0
		} else {
			minX - diffX / 3
		}
	}

	override fun b(
		minY: Double,
		maxY: Double,
		extraStore: m8.d_2,
	): Double = if (maxY == minY) minY - 1.0 else minY

	override fun d(
		minY: Double,
		maxY: Double,
		extraStore: m8.d_2,
	): Double = if (maxY == minY) maxY + 1 else maxY
}
