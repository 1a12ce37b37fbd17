package l7

/** Whether the user has donated, as the older settings screen shows it. */
enum class DonationState { NONE, DONATED }
