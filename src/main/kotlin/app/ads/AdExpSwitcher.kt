package app.ads

/** The ad experiment switch the group's widget screen is given; it calls none of its members. */
class AdExpSwitcher
