package app.broker2

import app.connection.ServerConfig
import app.core.UpdateBrokerUseCase

/** Writes the edited broker through the use case. */
class UpdateBrokerWork(private val useCase: UpdateBrokerUseCase, private val config: ServerConfig) {
    suspend fun invoke() = useCase.update(config)
}
