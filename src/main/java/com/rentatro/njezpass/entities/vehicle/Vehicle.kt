/*
 * Holds one vehicle record that Gson can fill from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes every primary and body property in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Properties declared in the class body take part in parceling and clone, but not in the
 * data-class equals, hashCode, toString or copy.
 */
package com.rentatro.njezpass.entities.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Vehicle(val country: String?, var isRentalVehicle: String?,
                   var make: String?, var model: String?, val plateNumber: String?,
                   val plateType: String?, val state: String?, val vehicleColor: String?,
                   val vehicleId: String?, var vehicleType: String?, var year: String?
                   , var skipPlateValidation: String?,
                     var isPlateMVCSuspend: Boolean
                   ) : Parcelable, Cloneable {

  /**
   * Object.clone makes a shallow field copy, so body properties such as iagCode are kept; copy()
   * rebuilds from the primary constructor only and leaves them at their defaults.
   */
  public override fun clone(): Vehicle {
    return super.clone() as Vehicle
  }

  /**
   * The last two constructor arguments are given as null and false here and overwritten at the end
   * of the body, because writeToParcel writes them last.
   */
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
      null,
      false
  ) {
        iagCode = parcel.readString()
    iagCodeDesc = parcel.readString()
    iagCodeIndex = parcel.readString()
    index = parcel.readString()
    // the remaining values follow the write order
    isTempPlate = parcel.readString()
    isTrailerPlate = parcel.readString()
    // A null read becomes an empty string, so the non-null date and time properties keep their
    // type.
    vehicelStartTime = parcel.readString() ?: ""
    vehicleStartdate = parcel.readString() ?: ""
    vehicleEndTime = parcel.readString() ?: ""
    vehicleEnddate = parcel.readString() ?: ""
    skipPlateValidation = parcel.readString()
    isPlateMVCSuspend = parcel.readBoolean()
  }

  /**
   * This order is the contract with the Parcel constructor: adding or moving a field here without
   * the same change there shifts every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(country)
    parcel.writeString(isRentalVehicle)
    parcel.writeString(make)
    parcel.writeString(model)
    parcel.writeString(plateNumber)
    parcel.writeString(plateType)
    parcel.writeString(state)
    parcel.writeString(vehicleColor)
    parcel.writeString(vehicleId)
    parcel.writeString(vehicleType)
    parcel.writeString(year)
    parcel.writeString(iagCode)
    parcel.writeString(iagCodeDesc)
    parcel.writeString(iagCodeIndex)
    parcel.writeString(index)
    parcel.writeString(isTempPlate)
    parcel.writeString(isTrailerPlate)
    parcel.writeString(vehicelStartTime)
    parcel.writeString(vehicleStartdate)
    parcel.writeString(vehicleEndTime)
    parcel.writeString(vehicleEnddate)
    parcel.writeString(skipPlateValidation)
    parcel.writeBoolean(isPlateMVCSuspend)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Gson reads this from either key name and writes it under the value name.
   */
  @SerializedName(value = "vehicelStartTime",alternate = ["rentalVehicleStartTime"])
  var vehicelStartTime:String  =""
  @SerializedName(value = "vehicleStartdate",alternate = ["rentalVehicleStartDate"])
  var vehicleStartdate:String =""
  @SerializedName(value = "vehicleEndTime",alternate = ["rentalVehicleEndTime"])
  var vehicleEndTime:String   =""
  @SerializedName(value = "vehicleEnddate",alternate = ["rentalVehicleEndDate"])
  var vehicleEnddate:String  =""
  var iagCode:String? = null
  var iagCodeDesc:String? = null
  var iagCodeIndex:String? = null
  var index:String? = null
  var isTempPlate:String? = null
  var isTrailerPlate:String? = null

  /**
   * Android uses this to rebuild Vehicle instances and arrays from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<Vehicle> {
    override fun createFromParcel(parcel: Parcel): Vehicle {
      return Vehicle(parcel)
    }

    override fun newArray(size: Int): Array<Vehicle?> {
      return arrayOfNulls(size)
    }
  }

}
