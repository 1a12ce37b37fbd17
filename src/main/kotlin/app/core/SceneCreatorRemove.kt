package app.core

import app.storage.deleteById

/** Deletes the stored widget property [id] (the property use case's repository). */
suspend fun SceneCreator.remove(id: Long) = widgetPropertyRepository.widgetPropertyDao.deleteById(id)
