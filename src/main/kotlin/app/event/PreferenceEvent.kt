package app.event

/** A one-off event from the editor to its screen (ConditionRepository.requestChannel). */
interface PreferenceEvent
