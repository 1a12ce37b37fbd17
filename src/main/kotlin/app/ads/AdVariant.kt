package app.ads

/** The ad variant of the remote experiment: A, or none. */
enum class AdVariant { A, NONE }
