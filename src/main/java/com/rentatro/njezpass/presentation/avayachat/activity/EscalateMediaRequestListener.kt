/*
 * Handles the outcome of the escalate-media request. A response with map data opens
 * MainChatActivity, and the whole response travels in the "result" extra. A failed request or an
 * empty response shows a long toast instead.
 */
package com.rentatro.njezpass.presentation.avayachat.activity

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener

class EscalateMediaRequestListener(var context: Context?) :
    RequestListener<ResponseMessage?> {
    override fun onRequestFailure(spiceException: SpiceException?) {
        // Shows the exception's text to the user.
        Toast.makeText(context, spiceException.toString(), Toast.LENGTH_LONG).show()
    }

    override fun onRequestSuccess(result: ResponseMessage?) {
        // A null result and a result with null map data are treated the same way.
        if (result?.getMapdata() != null) {
            val chatIntent = Intent(context, MainChatActivity::class.java)
            // MainChatActivity reads this back with getSerializable under the same "result" key.
            chatIntent.putExtra("result", result)
            context?.startActivity(chatIntent)
        } else
            Toast.makeText(
                context, "Please check Internet Connection",
                Toast.LENGTH_LONG
            ).show()
    }
}
