// Joins the obfuscated name of Vico's CartesianMeasuringContext (what a value formatter is given).
package f8

typealias f_2 = com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
