package app.source

/** Image data wrapped around the value that a mapper hands on. */
class SourceHolder(val value: Any?)
