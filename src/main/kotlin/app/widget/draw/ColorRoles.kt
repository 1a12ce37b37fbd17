package app.widget.draw

/** The colour scheme role of a label's content. */
enum class ContentColorRole { PRIMARY }

/** The colour scheme role of a label's container. */
enum class ContainerColorRole { SURFACE }
