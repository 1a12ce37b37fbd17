package app.storage

import app.data.dao.WidgetPropertyDao
import app.model.PropertyType
import app.util2.UiUtils
import app.widget.entity2.WidgetPropertyDb
import app.widget.property.BooleanWidgetPropertyModel
import app.widget.property.ButtonWidgetPropertyModel
import app.widget.property.NumericWidgetPropertyModel
import app.widget.property.RegulatorWidgetPropertyModel
import app.widget.property.SwitchWidgetPropertyModel
import app.widget.property.TextWidgetPropertyModel
import app.widget.property.UrlImageWidgetPropertyModel
import app.widget.property.WidgetPropertyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

/**
 * Translates between WidgetPropertyModel subtypes and WidgetPropertyDb rows kept by
 * WidgetPropertyDao. The suspend methods move their DAO calls onto the IO dispatcher, so callers
 * on the main thread are not blocked.
 */
class WidgetPropertyRepository(
    private val widgetPropertyDao: WidgetPropertyDao,
) {
    /**
     * Shared by loadWidgetProperty and saveWidget. observeWidgetProperty does not use it, so its
     * mapping runs in the collector's context.
     */
    private val context = Dispatchers.IO

    /**
     * Emits a freshly converted model each time the DAO flow emits. The element type is nullable,
     * but mapNotNull drops nulls, so collectors never receive one.
     */
    fun observeWidgetProperty(id: Long): Flow<WidgetPropertyModel?> {
        return widgetPropertyDao.getWidgetProperty(id)
            .mapNotNull {
                // A null row and a null conversion result are both skipped rather than emitted. If
                // the DAO emits null for this id, collectors keep the last model they saw.
                it?.let {
                    UiUtils.toWidgetPropertyModel(it)
                }
            }
    }

    /**
     * One-shot read on the IO dispatcher. The DAO result is returned as it is, without the UiUtils
     * conversion that observeWidgetProperty applies.
     */
    suspend fun loadWidgetProperty(id: Long): WidgetPropertyModel? {
        return withContext(context) {
            widgetPropertyDao.getWidgetPropertyById(id)
        }
    }

    /**
     * Writes one row for the given model. The when below is used as a value, so it must cover
     * every WidgetPropertyModel subtype; a new subtype without a branch here fails to compile.
     */
    suspend fun saveWidget(widgetPropertyModel: WidgetPropertyModel) {
        return withContext(context) {
            // Each branch sets the type column from the model's class and copies only the fields
            // that subtype has. Every other column keeps its WidgetPropertyDb default. Only Switch
            // writes style and only Button writes toggle. Numeric and Regulator write precision,
            // and Regulator alone writes min and max. onValue and offValue come only from Switch,
            // Button and Boolean. A field shared by all models has to be added to all seven
            // branches. Colors are stored as their raw value, and id and widgetId are taken from
            // the model unchanged.
            widgetPropertyDao.upsertWidgetProperty(
                // A missing sub is stored as id 0.
                when (widgetPropertyModel) {
                    is SwitchWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.SWITCH,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        qos = widgetPropertyModel.qos,
                        onValue = widgetPropertyModel.onValue,
                        offValue = widgetPropertyModel.offValue,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        style = widgetPropertyModel.style,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is ButtonWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.BUTTON,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        qos = widgetPropertyModel.qos,
                        onValue = widgetPropertyModel.onValue,
                        toggle = widgetPropertyModel.toggle,
                        offValue = widgetPropertyModel.offValue,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is BooleanWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.BOOLEAN,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        qos = widgetPropertyModel.qos,
                        onValue = widgetPropertyModel.onValue,
                        offValue = widgetPropertyModel.offValue,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is NumericWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.NUMERIC,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        precision = widgetPropertyModel.precision,
                        qos = widgetPropertyModel.qos,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is RegulatorWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.REGULATOR,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        max = widgetPropertyModel.max,
                        precision = widgetPropertyModel.precision,
                        qos = widgetPropertyModel.qos,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        min = widgetPropertyModel.min,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is UrlImageWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.URL_IMAGE,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        qos = widgetPropertyModel.qos,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                    is TextWidgetPropertyModel -> WidgetPropertyDb(
                        brokerId = widgetPropertyModel.broker.id,
                        subId = widgetPropertyModel.sub?.id ?: 0L,
                        type = PropertyType.TEXT,
                        color = widgetPropertyModel.color.value,
                        backgroundColor = widgetPropertyModel.backgroundColor.value,
                        isActive = widgetPropertyModel.isActive,
                        qos = widgetPropertyModel.qos,
                        name = widgetPropertyModel.name,
                        icon = widgetPropertyModel.icon,
                        retained = widgetPropertyModel.retained,
                        showName = widgetPropertyModel.showName,
                        inJsonPathEnabled = widgetPropertyModel.inJsonPathEnabled,
                        inJsonPath = widgetPropertyModel.inJsonPath,
                        outJsonPathEnabled = widgetPropertyModel.outJsonPathEnabled,
                        outJsonPath = widgetPropertyModel.outJsonPath,
                        prefix = widgetPropertyModel.prefix,
                        postfix = widgetPropertyModel.postfix,
                        id = widgetPropertyModel.id,
                        widgetId = widgetPropertyModel.widgetId,
                    )
                }
            )
        }
    }
}
