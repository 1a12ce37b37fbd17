// Stand-in for a DivKit expression internal (not served): l_2.M throws the evaluation error of an expression.
package ob

object l_2 {
    @JvmStatic
    fun M(expression: String, message: String, cause: Throwable?): Nothing =
        throw IllegalArgumentException("Failed to evaluate [$expression]. $message", cause)
}
