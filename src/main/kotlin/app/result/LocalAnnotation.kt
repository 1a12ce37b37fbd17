/*
 * Gives Kotlin's Deprecated annotation the name LocalAnnotation.
 */
package app.result

typealias LocalAnnotation = Deprecated
