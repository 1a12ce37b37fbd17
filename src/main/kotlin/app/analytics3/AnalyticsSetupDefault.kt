package app.analytics3

import app.broker3.AnalyticsContext

/** The analytics setup bound when no context is given. */
class AnalyticsSetupDefault : AnalyticsContext
