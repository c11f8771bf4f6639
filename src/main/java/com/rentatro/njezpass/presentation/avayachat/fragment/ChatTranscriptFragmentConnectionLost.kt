/*
 * Adds a system message to the chat transcript saying the connection was lost. The text comes from
 * the "internet_connection_in_chat" label, and the message is stamped with the current time.
 */
package com.rentatro.njezpass.presentation.avayachat.fragment

import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.StringResources

fun ChatTranscriptFragment.addConnectionLostTranscript() {


        val c = Calendar.getInstance()
        // Locale.US keeps the AM/PM marker in English, for example "3:07:45 PM".
        val df = SimpleDateFormat("h:mm:ss a", Locale.US)
        val currentTime = df.format(c.time)

        var updateMsg = ""
        // If no labels are loaded, an entry with an empty message is still added.
        if (StringResources.labels != null) {
            updateMsg = StringResources.labels!!.optString("internet_connection_in_chat")
        }
        val defaultMessage = ChatUserData()
        defaultMessage.setMessage(updateMsg)
        defaultMessage.setDateTimeStamp(currentTime)
        // The same timestamp is stored as the default chat user's time.
        csPortalSharedPreferences?.setDefaultChatUserTime(currentTime)
        defaultMessage.setUserType(ChatUserData.USERTYPE.defaultChat)

        defaultMessage.setUserName("[AV-Chat]")
        defaultMessage.setUrl("")
        // Nothing is added when csPortalChatService is null.
        csPortalChatService?.addTranscript(defaultMessage)

}
