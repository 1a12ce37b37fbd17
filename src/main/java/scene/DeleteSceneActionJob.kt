/*
 * Deletes one scene action by id inside a database transaction, using the DAO's shared delete
 * statement, and refuses to run on the main thread.
 */
package scene

class DeleteSceneActionJob(val holder: SceneActionRepoHolder, val sceneActionId: Long) {
    suspend fun run() {
        val dao = holder.sceneActionRepo.dao
        val database = dao.database
        database.assertNotMainThread()
        val deleteStatement = dao.deleteStatement
        val statement = deleteStatement.acquire()
        statement.bindLong(1, sceneActionId)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this call, endTransaction rolls the delete back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the statement even when the transaction
            // throws.
            deleteStatement.release(statement)
        }
    }
}
