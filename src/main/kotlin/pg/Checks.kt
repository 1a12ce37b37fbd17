package pg

/** Kotlin's checkNotNullParameter under the name the Java view models call. */
object Checks {
    @JvmStatic fun checkParameter(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}
