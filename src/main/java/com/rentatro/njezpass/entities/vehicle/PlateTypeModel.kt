/*
 * Groups the plate-type lookup types: a state-keyed request, a response wrapping the string list,
 * and a list holder for display.
 */
package com.rentatro.njezpass.entities.vehicle

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PlateTypeModel {

    data class Request(val state: String,  var language:String? = null) : BaseModel.BaseRequest()

  data class Response(val plateTypeList: PlateTypeList):BaseModel.BaseResponse()

  data class PlateTypeList(val plateTypeList:List<String>)

  /**
   * Being inner, it can only be created from a PlateTypeModel instance.
   */
  inner class PresentationModel : IPresentationModel() {
    var plateTypeList: List<String>? = null
  }
}
