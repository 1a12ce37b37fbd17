package action

/** The older widget list's toolbar and selection actions. */
enum class WidgetsAction { Edit, Delete, Cancel, Add, Clone, ClearSelection, Back }
