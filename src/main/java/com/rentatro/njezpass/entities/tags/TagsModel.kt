/*
 * Groups the types for fetching transponders in pages, with the start index and count both sent as
 * strings; Response nests the results in a TransponderList.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class TagsModel {
    data class Request(val  serviceId: String,
                       val startIndex: String,
                       val count: String) : BaseModel.BaseRequest()


    data class Response(
        val transponderList: TransponderList
    ) : BaseModel.BaseResponse()

    data class TransponderList(
        val count: String,
        val transponder: List<Transponder>
    )
    /**
     * Holds just the list, without TransponderList's count.
     */
    inner class PresentationModel : IPresentationModel() {
        var transponderList: List<Transponder>? = null
    }
}
