package c8

/** What the condition editor's view models hold their host as. */
abstract class NotificationParent
