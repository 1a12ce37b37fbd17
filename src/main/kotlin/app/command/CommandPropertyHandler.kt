package app.command

/** The widget screen's handler of command properties (switch, button, regulator); handleState, which calls it, is still out. */
class CommandPropertyHandler
