package app.event2

/** An action of the property editor's store: what IntentHandler reduces into the editor's next state. */
interface Action
