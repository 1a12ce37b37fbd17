/*
 * Builds two widget-editor helpers used by SwitchingProvider2's CreateWidgetViewModel and
 * EditWidgetViewModel cases, each constructed anew on every call from repositories of the
 * singleton component.
 */
package app.di

import app.storage.BrokerRepository
import app.storage.WidgetDataRepository
import i8.WidgetExporter
import j8.WidgetFormSetup

/** The widget editor's save and form setup, from the singleton graph. */
internal fun SwitchingProvider2.widgetExporter() = WidgetExporter(component.provideWidgetRepositoryProvider.get(),
    component.provideWidgetPropertyRepositoryProvider.get(), component.provideSubscriptionsRepositoryProvider.get())

/**
 * The broker and widget-data providers are cast to their concrete repository types, so a provider
 * of another type fails here with ClassCastException.
 */
internal fun SwitchingProvider2.widgetFormSetup() = WidgetFormSetup(component.groupRepositoryProvider.get(),
    component.brokerRepoProvider.get() as BrokerRepository, component.provideWidgetRepositoryProvider.get(),
    component.widgetDataRepoProvider.get() as WidgetDataRepository)
