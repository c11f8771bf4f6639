/*
 * Adds a system message to the chat transcript saying the connection is back. It works like
 * addConnectionLostTranscript but reads the "connection_restored_in_chat" label.
 */
package com.rentatro.njezpass.presentation.avayachat.fragment

import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.StringResources

fun ChatTranscriptFragment.addConnectionRestoredTranscript() {

        val c = Calendar.getInstance()
        // Same "h:mm:ss a" US format as the connection-lost entry, for example "9:05:12 AM".
        val df = SimpleDateFormat("h:mm:ss a", Locale.US)
        val defaultTime = df.format(c.time)
    var updateMsg = ""
        // If no labels are loaded, the entry is still added with an empty message.
        if (StringResources.labels != null) {
            updateMsg =
                StringResources.labels!!.optString("connection_restored_in_chat")
        }
        val defaultMessage = ChatUserData()
        defaultMessage.setMessage(updateMsg)
        defaultMessage.setDateTimeStamp(defaultTime)
        // The saved default-chat time is overwritten with this entry's timestamp.
        csPortalSharedPreferences?.setDefaultChatUserTime(defaultTime)
        defaultMessage.setUserType(ChatUserData.USERTYPE.defaultChat)
        defaultMessage.setUserName("[AV-Chat]")
        defaultMessage.setUrl("")
        // Nothing is added when csPortalChatService is null.
        csPortalChatService?.addTranscript(defaultMessage)

}
