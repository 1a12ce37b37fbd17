package app.onboarding.ui

/** Which editor opened the connect screen. */
enum class BrokerCaller { ADD_BROKER, EDIT_BROKER }
