package com.google.android.gms.internal.measurement

import app.widget.property.WidgetProperty2

/** The widget property of [id] (WidgetConfigViewModel's name fetch); a missing property fails the fetch. */
suspend fun M1_2.n(id: Long): WidgetProperty2 =
    checkNotNull(widgetPropertyRepository.loadWidgetProperty(id)) { "No widget property $id" }
