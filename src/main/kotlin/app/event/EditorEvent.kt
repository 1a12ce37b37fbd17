package app.event

/** An event of the property editor, as its event log (EventLogger) prints it. */
interface EditorEvent
