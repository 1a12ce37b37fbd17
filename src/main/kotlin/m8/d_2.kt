// Joins the obfuscated name of Vico's ExtraStore (the chart model's extra values).
package m8

typealias d_2 = com.patrykandpatrick.vico.core.common.data.ExtraStore
