package app.sheet

/** Where the app's bottom sheet rests: expanded or collapsed (what its toggle and collapse lambdas set). */
enum class SheetValue {
    EXPANDED,
    COLLAPSED,
}
