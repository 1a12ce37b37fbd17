package app.registry

/** A registry of saveable values: which values it takes, the restored ones, the providers. */
interface Registry {
    fun accepts(value: Any?): Boolean

    fun pop(key: String): Any?

    fun register(key: String, value: () -> Any?): RegistrationHandle
}
