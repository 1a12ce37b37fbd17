/*
 * Checks the widget and widget property repositories together. Draft and by-id reads join
 * properties with topic, broker and group. Saving a property copy with id 0 adds a property,
 * saving one with its own id changes it, and deletes remove both. Two more tests check that JSON
 * path suggestions skip inactive properties and that a numeric property rounds received numbers to
 * its decimal count.
 */
package app.storage

import app.model.PropertyType
import app.widget.property.SwitchWidgetProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WidgetRepositoryTest : DatabaseTest() {
    // As SwitchingProvider builds them (ids 24 and 13)
    private val widgets = (graph.widgetRepoProvider.get() as WidgetRepository)
    private val properties = (graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository)

    @Test
    fun widgetWithPropertiesIsWrittenReadChangedAndDeleted() = runBlocking {
        val rows = database.writeWidgetProperty()

        val stored = widgets.draftWidget(rows.widgetId, false).first()!!
        assertEquals(1, widgets.countByGroup(rows.groupId))
        assertEquals(listOf("Lamp: power home/lamp b"),
            stored.properties.map { "${stored.widget.name}: ${it.property.name} ${it.inTopic!!.value} ${it.broker!!.name}" })

        val property = properties.loadWidgetProperty(rows.propertyId) as SwitchWidgetProperty
        // A copy with id 0 is saved as a second property and its new id is returned. The next save
        // keeps the id, so it renames the fixture's property in place.
        val addedId = properties.saveWidget(property.copy(id = 0, name = "light"))
        properties.saveWidget(property.copy(name = "state"))
        widgets.update(widgets.byId(rows.widgetId)!!.copy(name = "Light"))
        val changed = widgets.byId(rows.widgetId)!!
        assertEquals("Light g", "${changed.name} ${changed.group.name}")
        // The renamed fixture property is listed first, then the added one.
        assertEquals(listOf("state home/lamp b", "light home/lamp b"),
            changed.properties.map { "${it.name} ${it.topicIn.value} ${it.broker.name}" })
        assertEquals(1, widgets.widgetCountByName("Light"))

        DeleteWidgetPropertyContinuation(properties, addedId)()
        assertNull(properties.loadWidgetProperty(addedId))
        widgets.delete(rows.widgetId)
        assertNull(widgets.byId(rows.widgetId))
    }

    @Test
    fun jsonPathSuggestionsComeFromActivePropertiesOnly() = runBlocking {
        val rows = database.writeWidget()
        val base = property(0L, rows.widgetId, rows.brokerId, rows.subId, "t")
        properties.widgetPropertyDao.upsertWidgetProperty(base.copy(inJsonPath = "$.temp", timeJsonPath = "$.time"))
        properties.widgetPropertyDao.upsertWidgetProperty(base.copy(inJsonPath = "$.total", isActive = false))

        // Both paths of the active property start with $.t and come back; $.total starts with it
        // too, but its property is inactive.
        assertEquals(listOf("$.temp", "$.time"), properties.queryWidgetPropertyPaths("$.t"))
    }

    @Test
    fun numericPropertyShowsReceivedValuesToItsDecimals() = runBlocking {
        val rows = database.writeWidget()
        val id = properties.widgetPropertyDao.upsertWidgetProperty(property(0L, rows.widgetId, rows.brokerId, rows.subId, "t")
            .copy(type = PropertyType.NUMERIC, countOfCharsAfterDivider = 2))

        val numeric = properties.loadWidgetProperty(id)!!
        // With two decimals, 3.14159 is shown as 3.14, and text that is not a number passes
        // through unchanged.
        assertEquals(listOf("3.14", "abc"), listOf(numeric.convert("3.14159"), numeric.convert("abc")))
    }
}
