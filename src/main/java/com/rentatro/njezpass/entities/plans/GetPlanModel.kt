package com.rentatro.njezpass.entities.plans

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.util.ArrayList

/**
 * The discount plans on the account (getPlanList), each with the tag it is attached to.
 */
class GetPlanModel {

    data class Request(
        val serviceId: String
    ) : BaseModel.BaseRequest()

    /**
     * The list comes nested one level deep, read as response.planList?.plan.
     */
    data class Response(
        val planList: PlanList?
    ) : BaseModel.BaseResponse()

    data class PlanList(
        val plan: ArrayList<Plan>?
    )

    /**
     * isManualSuspended is "Y" when the plan can be suspended by the user; deletable tells
     * whether it can be removed. rowId and vectorAPID identify the plan to the suspend call.
     */
    data class Plan(
        val planName: String?,
        val planDescription: String?,
        val dateAdded: String?,
        val endDate: String?,
        val transponderNumber: String?,
        val isManualSuspended: String?,
        val deletable: Boolean?,
        val rowId: String?,
        val vectorAPID: String?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(planName)
            parcel.writeString(planDescription)
            parcel.writeString(dateAdded)
            parcel.writeString(endDate)
            parcel.writeString(transponderNumber)
            parcel.writeString(isManualSuspended)
            parcel.writeValue(deletable)
            parcel.writeString(rowId)
            parcel.writeString(vectorAPID)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Plan> {
            override fun createFromParcel(parcel: Parcel): Plan {
                return Plan(parcel)
            }

            override fun newArray(size: Int): Array<Plan?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class PresentationModel : IPresentationModel() {
        var plan: ArrayList<Plan>? = null
    }
}
