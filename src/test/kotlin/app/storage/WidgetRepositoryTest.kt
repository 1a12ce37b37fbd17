package app.storage

import app.widget.entity2.WidgetDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WidgetRepositoryTest : DatabaseTest() {
    // As SwitchingProvider builds them (ids 24 and 13)
    private val widgets = WidgetRepository(database.brokerDao())
    private val properties = WidgetPropertyRepository(database.dataOfWidgetDao())

    @Test
    fun widgetWithPropertiesIsWrittenReadChangedAndDeleted() = runBlocking {
        val rows = database.writeWidget()
        val propertyId = properties.saveWidget(property(0L, rows.widgetId, rows.brokerId, rows.subId, "power"))

        val stored = widgets.draftWidget(rows.widgetId, false).first()!!
        assertEquals(1, widgets.countByGroup(rows.groupId))
        assertEquals(listOf("Lamp: power home/lamp b"),
            stored.properties.map { "${stored.widget.name}: ${it.property.name} ${it.inTopic!!.value} ${it.broker!!.name}" })

        properties.saveWidget(stored.properties[0].property.copy(name = "state"))
        widgets.update(stored.widget.copy(name = "Light"))
        val changed = widgets.byId(rows.widgetId)!!
        assertEquals("Light state", "${changed.widget.name} ${properties.loadWidgetProperty(propertyId)!!.property.name}")
        assertEquals(1, widgets.widgetCountByName("Light"))

        DeleteWidgetPropertyContinuation(properties, propertyId)()
        assertNull(properties.loadWidgetProperty(propertyId))
        widgets.delete(rows.widgetId)
        assertNull(widgets.byId(rows.widgetId))
    }

    @Test
    fun jsonPathSuggestionsComeFromActivePropertiesOnly() = runBlocking {
        val rows = database.writeWidget()
        val base = property(0L, rows.widgetId, rows.brokerId, rows.subId, "t")
        properties.saveWidget(base.copy(inJsonPath = "$.temp", timeJsonPath = "$.time"))
        properties.saveWidget(base.copy(inJsonPath = "$.total", isActive = false))

        assertEquals(listOf("$.temp", "$.time"), properties.queryWidgetPropertyPaths("$.t"))
    }
}
