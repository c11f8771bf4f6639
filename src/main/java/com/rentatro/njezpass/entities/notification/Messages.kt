/*
 * Holds one notification message record and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads the values back in the same order that writeToParcel
 * writes them. CREATOR hands that constructor to the platform. clone gives a field-by-field copy,
 * so a caller can change isViewed without touching the original.
 */
package com.rentatro.njezpass.entities.notification

import android.os.Parcel
import android.os.Parcelable

data class Messages(
    val category: String?,
    val createTs: String?,
    val cscLookUpKey: String?,
    val deletedTs: String?,
    val endTs: String?,
    val isDeleted: String?,
    var isViewed: String?,
    val message: String?,
    val messageId: Int,
    val messageType: String?,
    val startTs: String?,
    val subCategory: String?,
    val updateTs: String?,
    val viewedTs: String?
) : Parcelable, Cloneable {
    /**
     * Values are read by position, not by name, so this order must match writeToParcel exactly.
     * Reordering or adding a field would shift every later value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Messages = super.clone() as Messages

    override fun describeContents() = 0

    /**
     * This write order fixes the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(category)
        writeString(createTs)
        writeString(cscLookUpKey)
        writeString(deletedTs)
        writeString(endTs)
        writeString(isDeleted)
        writeString(isViewed)
        writeString(message)
        writeInt(messageId)
        writeString(messageType)
        writeString(startTs)
        writeString(subCategory)
        writeString(updateTs)
        writeString(viewedTs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Messages> = object : Parcelable.Creator<Messages> {
            override fun createFromParcel(source: Parcel): Messages = Messages(source)
            // Returns a null-filled array of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<Messages?> = arrayOfNulls(size)
        }
    }
}
