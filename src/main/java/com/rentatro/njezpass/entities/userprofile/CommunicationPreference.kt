/*
 * Carries one category's notification settings as nullable strings, with default and flag values
 * for each channel, and serializes them through Parcel. The secondary constructor and
 * writeToParcel form a pair: both walk all thirteen properties in declaration order. Any property
 * that is added, removed or moved must change identically in both, or the values land in the wrong
 * fields.
 */
package com.rentatro.njezpass.entities.userprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the email, mail, push and SMS flags are var and can be changed on an existing instance; the
 * voice flag, defaults, id and category are read-only.
 */
data class CommunicationPreference(
    val category: String?,
    val defEmail: String?,
    val defMail: String?,
    val defPushNot: String?,
    val defSms: String?,
    val defVoice: String?,
    var emailFlag: String?,
    val id: String?,
    var mailFlag: String?,
    val oneMandatory: String?,
    var pushNotFlag: String?,
    var smsFlag: String?,
    val voiceFlag: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * id is written between emailFlag and mailFlag, not first, because the order follows the
     * declaration order the constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(defEmail)
        parcel.writeString(defMail)
        parcel.writeString(defPushNot)
        parcel.writeString(defSms)
        parcel.writeString(defVoice)
        parcel.writeString(emailFlag)
        parcel.writeString(id)
        parcel.writeString(mailFlag)
        parcel.writeString(oneMandatory)
        parcel.writeString(pushNotFlag)
        parcel.writeString(smsFlag)
        parcel.writeString(voiceFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunicationPreference> {
        override fun createFromParcel(parcel: Parcel): CommunicationPreference {
            return CommunicationPreference(parcel)
        }

        override fun newArray(size: Int): Array<CommunicationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
