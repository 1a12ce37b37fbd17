package app.types

/** The kinds a type selector offers, in the order AppHelpers.renderStatusText draws them: an arrow, the arrow reversed and two labels. */
enum class ContentType { ARROW, ARROW_REVERSED, FIRST_LABEL, SECOND_LABEL }
