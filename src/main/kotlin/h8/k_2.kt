package h8

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges

/** Vico's chart ranges: `a` the x length, `d` the x step, `e` the smallest x. */
typealias k_2 = CartesianChartRanges

fun CartesianChartRanges.a(): Double = xLength

fun CartesianChartRanges.d(): Double = xStep

fun CartesianChartRanges.e(): Double = minX
