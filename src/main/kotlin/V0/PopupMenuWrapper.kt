package V0

import app.registry.Registry
import app.registry.RegistrationHandle

/** A value provider registered under a key of a registry. */
class PopupMenuWrapper(val registry: Registry, val key: String, val value: () -> Any?) : RegistrationHandle
