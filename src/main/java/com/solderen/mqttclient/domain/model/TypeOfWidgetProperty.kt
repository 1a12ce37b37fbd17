/*
 * Carries one widget property and writes it to a Parcel; reading it back goes through the shared
 * creator below.
 */
package com.solderen.mqttclient.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.model.Icon2 as Icon
import app.model.PropertyType
import app.model.WidgetPropertyParcelCreator

data class TypeOfWidgetProperty(
    val id: Long,
    val name: String,
    val type: PropertyType,
    val typeOfWidget: Icon
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes id, then name, type and icon as strings; a reader must take them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(type.name)
            writeString(typeOfWidget.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeOfWidgetProperty> = WidgetPropertyParcelCreator(0)
    }
}
