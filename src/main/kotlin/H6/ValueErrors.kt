package H6

/** The message of a value that a registry can't save. */
object ValueErrors {
    @JvmStatic
    fun describeInvalid(value: Any): CharSequence =
        "$value cannot be saved using the current SaveableStateRegistry. Consider a custom Saver for this class."
}
