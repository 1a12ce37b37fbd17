package app.model

/** A broker client's status where no connection stands behind it. */
enum class ClientStatus {
    IDLE,
}
