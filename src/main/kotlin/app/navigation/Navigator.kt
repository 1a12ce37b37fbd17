package app.navigation

/** The navigator the group editor is given; it calls none of its members. */
class Navigator
