package app.model

import android.os.Parcel
import android.os.Parcelable
import com.solderen.mqttclient.domain.model.TypeOfWidgetProperty

/** The Parcelable creators, by kind: 0 reads a TypeOfWidgetProperty in the order it writes itself. */
class WidgetPropertyParcelCreator(@Suppress("unused") private val kind: Int) : Parcelable.Creator<TypeOfWidgetProperty> {
    override fun createFromParcel(source: Parcel): TypeOfWidgetProperty = TypeOfWidgetProperty(
        source.readLong(),
        source.readString()!!,
        PropertyType.valueOf(source.readString()!!),
        Icon2.valueOf(source.readString()!!)
    )

    override fun newArray(size: Int): Array<TypeOfWidgetProperty?> = arrayOfNulls(size)
}
