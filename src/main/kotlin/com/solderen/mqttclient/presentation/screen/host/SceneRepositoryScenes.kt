package com.solderen.mqttclient.presentation.screen.host

import app.storage.SceneRepository
import app.storage.toModel
import app.widget.item.SceneWithDetails

/** The scene rows the repository's DAO emits, as scene models (HostViewModel's hasScenes). */
fun SceneRepository.toScenes(rows: List<SceneWithDetails>) = rows.map { it.toModel() }
