package app.registry

/** The registry that app.values.SharedHolder keeps. */
class ValueRegistry
