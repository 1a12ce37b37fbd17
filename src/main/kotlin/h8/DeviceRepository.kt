package h8

import app.core.ProjectContext

/** The brokers and their connections, as the widget screens reach them. */
class DeviceRepository(val context: ProjectContext)
