package navigation

/** The screens the older widget list opens. */
sealed class Screen {
    data class Widget(val widgetId: Long) : Screen()
    data class EditScene(val sceneId: Long) : Screen()
    data class EditWidget(val widgetId: Long) : Screen()
    data class AddWidget(val brokerId: Long, val groupId: Long) : Screen()
}
