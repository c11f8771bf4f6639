/*
 * Asks the chat portal to escalate to a live chat as soon as the screen is created. The request is
 * an EscalateMessage carrying the user's decrypted display name and a fixed opening question.
 * RoboSpice's SpiceManager, bound to CSPortalService, runs the request, and
 * EscalateMediaRequestListener handles the outcome. The manager is started in onStart and stopped
 * in onStop, following the activity's visibility.
 */
package com.rentatro.njezpass.presentation.avayachat.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.avayachat.models.EscalateMessage
import com.rentatro.njezpass.presentation.avayachat.request.EscalateMediaRequest
import androidx.appcompat.app.AppCompatActivity
import com.octo.android.robospice.SpiceManager
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalService
import unnamed.PrefsUtils
import unnamed.ServerConfig

class EscalateMediaActivity : AppCompatActivity() {
    var mActivity: Activity? = null

    var textView: TextView? = null
    /**
     * Created once per activity object; onStart and onStop start and stop it rather than creating
     * a new one.
     */
    val spiceManager = SpiceManager(CSPortalService::class.java)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_escalate_media)
        mActivity = this

        // The status view is used only to supply a context to the request listener.
        textView = findViewById<TextView?>(R.id.textView_chatstatus)


// Perform Request
            val escalateMesg: EscalateMessage = EscalateMessage()
            escalateMesg.setMediatype(EscalateMessage.mediaType.LiveChat)
            // If no cipher helper is returned, displayName stays null and the message is sent
            // without a decrypted name.
            val myGenericHandler =
                PrefsUtils.getCipherHelper(
                    mActivity!!
                )
            // The stored userName defaults to an empty string when the key is absent. The helper
            // then decrypts it.
            val displayName =
                myGenericHandler?.decrypt(
                    mActivity!!, mActivity!!.getSharedPreferences(
                        "EzPassPref",
                        Context.MODE_PRIVATE
                    ).getString("userName", "")!!
                )

            escalateMesg.setCalltype(EscalateMessage.callType.chatter)
            escalateMesg.setDisplayname(displayName)
            escalateMesg.setEscalatequestion("Hi")

            performRequest(escalateMesg)
    }


    override fun onStart() {
        super.onStart()
        // The isStarted check keeps a second onStart from starting the manager again.
        if (!spiceManager.isStarted()) spiceManager.start(this)
    }

    override fun onStop() {
        if (spiceManager.isStarted()) spiceManager.shouldStop()

        super.onStop()
    }

    fun performRequest(escalateMesg: EscalateMessage) {
        val request = EscalateMediaRequest(ServerConfig.url("https://chat.tollportal.example"), escalateMesg)
        // The listener gets the status view's context, which it uses for toasts and to open the
        // chat screen.
        spiceManager.execute(request, EscalateMediaRequestListener(textView?.context))
    }
}
