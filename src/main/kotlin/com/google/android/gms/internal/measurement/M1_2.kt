package com.google.android.gms.internal.measurement

import app.core.ComponentHelper
import app.storage.WidgetPropertyRepository

/** The view models' widget-property data source (an app class, despite its package). */
class M1_2(val widgetPropertyRepository: WidgetPropertyRepository, val helper: ComponentHelper)
