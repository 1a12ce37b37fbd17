package backup

/**
 * What the backup view model asks its screen to do; UiEventCollector handles each one.
 */
interface UiEvent
