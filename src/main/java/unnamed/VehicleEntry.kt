package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A vehicle added on the sign-up vehicle page, kept in the wizard state until the vehicle page is
 * sent (FTVehicleSignup) and passed to the add/edit vehicle screen as the "vehicle" argument.
 * rentalFlag is "Y" or "N"; the rental dates and times are "" for a vehicle that is not a rental.
 */
class VehicleEntry(
    @JvmField var country: String?,
    @JvmField var rentalFlag: String?,
    @JvmField var make: String?,
    @JvmField var model: String?,
    @JvmField var plateNumber: String?,
    @JvmField var plateType: String?,
    @JvmField var state: String?,
    @JvmField var vehicleType: String?,
    @JvmField var year: String?,
    @JvmField var startDate: String?,
    @JvmField var startTime: String?,
    @JvmField var endDate: String?,
    @JvmField var endTime: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(rentalFlag)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(plateNumber)
        parcel.writeString(plateType)
        parcel.writeString(state)
        parcel.writeString(vehicleType)
        parcel.writeString(year)
        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeString(endDate)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleEntry> {
        override fun createFromParcel(parcel: Parcel): VehicleEntry = VehicleEntry(parcel)
        override fun newArray(size: Int): Array<VehicleEntry?> = arrayOfNulls(size)
    }
}
