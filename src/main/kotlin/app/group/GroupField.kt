package app.group

/** The field of the group editor that a text change belongs to. */
enum class GroupField { Title }
