package menu

/** An event of a menu, handed to app.startup.CallbackAdapter's kind 1 (which only checks its type). */
interface MenuEvent
