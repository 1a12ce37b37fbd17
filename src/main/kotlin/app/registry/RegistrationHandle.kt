package app.registry

/** What a registry gives back for a registered value provider. */
interface RegistrationHandle
