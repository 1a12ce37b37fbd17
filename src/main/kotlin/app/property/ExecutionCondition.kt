package app.property

/** How a condition compares the received value with its own value. */
enum class ExecutionCondition { LESS, MORE, EQUALS, NOT_EQUALS }
