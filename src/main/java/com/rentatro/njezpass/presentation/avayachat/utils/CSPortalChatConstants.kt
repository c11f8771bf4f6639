/*
 * Holds the string vocabulary of the chat exchange. It covers the command names sent under the
 * "command" key, the parameter keys that go with them, the two typing-state values and the event
 * names the server's callbacks carry. Any code that builds or matches chat messages must use these
 * exact spellings.
 */
package com.rentatro.njezpass.presentation.avayachat.utils

/**
 * Defines constants used for chat
 */
object CSPortalChatConstants {

    // basic command set
    const val CHATCOMMAND = "command"
    const val COMMANDOPEN = "open"
    const val COMMANDCLOSE = "close"
    const val COMMANDTYPING = "typing"
    const val COMMANDCALLINITIATE = "callinitiate"
    const val COMMANDCALLDISCONNECT = "calldisconnect"
    const val COMMANDCHATSEND = "chatsend"
    const val COMMANDCHATSENDURL = "chatsendurl"
    const val COMMANDCALLJOIN = "calljoin"

    // Message type command parameters
    const val CALLID = "callid"
    const val CALLHANDLE = "callhandle"
    const val MESSAGE = "message"
    const val TIME = "time"
    const val TIMEZONEOFFSET = "timezoneoffset"
    /**
     * Key whose value is STATE_TYPING or STATE_NOTTYPING.
     */
    const val TYPINGSTATE = "typingstate"

    // possible typing state values
    const val STATE_TYPING = "1"
    const val STATE_NOTTYPING = "0"

    // server call back commands
    const val EVENT_PERSONLEFT = "personLeft"
    const val EVENT_PERSONENTERED = "personEntered"
    const val EVENT_CALLCONNECTED = "callConnected"
    const val EVENT_CALLDISCONNECTED = "callDisconnected"
    const val EVENT_CALLREENTERED = "callReentered"
    const val EVENT_CALLINITIATED = "callInitiated"
    const val EVENT_CHATRECEIVED = "chatReceived"
    /**
     * All lowercase, unlike the camel-case event names around it, so a match must use this
     * spelling exactly.
     */
    const val EVENT_TYPINGSTATUS = "typingstatus"
    const val EVENT_URLRECEIVED = "urlReceived"
    const val EVENT_CALLFAILED = "callFailed"
    const val EVENT_CALLJOINED = "callJoined"
    const val EVENT_CALLWRAPPED = "callWrapped"
    /**
     * Short lowercase names, unlike the camel-case call events above.
     */
    const val EVENT_QPOS = "qpos"
    const val EVENT_EWT = "ewt"
}
