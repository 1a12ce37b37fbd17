package app.broker

/** Which of the editor's text fields an AfterTextChanged event is about. */
interface FieldObserver
