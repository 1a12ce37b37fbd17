/*
 * Holds the application context and the screen analytics as an AnalyticsContext.
 */
package app.broker3

import android.content.Context
import app.analytics2.ScreenAnalytics

class AnalyticsContextHolder(
    applicationContext:Context,
    appAnalytics:ScreenAnalytics)
    :AnalyticsContext{
    val appAnalytics=appAnalytics
    val applicationContext=applicationContext
}
