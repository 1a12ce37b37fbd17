// Stand-in for Firebase Analytics' connector interface (Firebase is not served): EventRelay implements it.
package app.analytics

interface EventSink
