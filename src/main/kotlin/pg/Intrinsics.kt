package pg

/** Kotlin's parameter and value checks (kotlin.jvm.internal.Intrinsics) under the names the Java view models call. */
object Intrinsics {
    /** checkNotNullParameter */
    @JvmStatic fun J(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

    /** checkNotNullExpressionValue */
    @JvmStatic fun I(expression: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)

    /** areEqual */
    @JvmStatic fun B(first: Any?, second: Any?): Boolean = first == second
}
