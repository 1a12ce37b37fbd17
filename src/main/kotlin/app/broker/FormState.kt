package app.broker

/** The editor form's state that BrokerViewModel keeps a slot for. */
class FormState
