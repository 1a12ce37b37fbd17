package app.loading

/** Whether something that loads in the background has a result yet; NONE until it has. */
enum class LoadState {
    NONE,
}
