package app.icon

/** The icon resolver under the name the scene UI uses. */
typealias IconResolver = app.util.IconResolver
