/*
 * Keeps one shared, mutable plan title, description and list; every field stays null until
 * assigned.
 */
package com.rentatro.njezpass.entities.common

import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel
import java.util.ArrayList

object PlansData {
    var title:String? = null
    var description:String? = null
    var planList:ArrayList<PlansDescriptionsModel.PlanModel>? = null
}
