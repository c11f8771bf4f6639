/*
 * Declares the callbacks a chat client raises toward its listener. They cover call lifecycle
 * events (keyed by call id with optional ChatUserData), chat, typing and URL messages, agent
 * availability, a close notice and server connection changes.
 */
package com.rentatro.njezpass.presentation.avayachat.services

import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData

interface ChatEventHandler {
    fun personEntered(callId: String, displayMessage: ChatUserData?)
    fun personLeft(callId: String, displayMessage: ChatUserData?)
    fun callConnected(callId: String, displayMessage: ChatUserData?)
    fun callDisconnected(callId: String, displayMessage: ChatUserData?)
    /**
     * Unlike the other call events, this one always gets a non-null ChatUserData, plus a flag on
     * whether an agent is available.
     */
    fun callReentered(callId: String, displayMessage: ChatUserData, bAgentAvailable: Boolean)
    fun callInitiated(callId: String, displayMessage: ChatUserData?)
    /**
     * Carries only an optional text and no call id, so it cannot be tied to a specific call.
     */
    fun callFailed(displayMessage: String?)
    fun callJoined(callId: String, displayMessage: ChatUserData?)
    fun callWrapped(callId: String, wrapURL: String?)
    // Chat event handlers
    fun chatReceived(callId: String, source: String, displayMessage: ChatUserData?)
    /**
     * Typing details arrive as raw strings here, not as ChatUserData.
     */
    fun typingStatusReceived(callId: String, urlParams: String?, displayMessage: String?)
    fun urlReceived(callId: String, source: String, url: String?, displayMessage: ChatUserData?)
    fun agentAvailable()
    fun callCloseReceived()
    // The chat server's connection dropped (false) or came back (true)
    fun connectionChanged(connected: Boolean)

}
