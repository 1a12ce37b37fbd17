package app.widget5

/** The widget list's filter: a group and a broker; zero or less is no filter. */
data class WidgetUiState(
    val primaryFilterId: Long = 0L,
    val secondaryFilterId: Long = 0L,
)
