/*
 * Runs one customer-service chat over CometD. startComet builds a BayeuxClient on a long-polling
 * transport that attaches cookies, then handshakes. A successful handshake subscribes to
 * /service/csportalchat and publishes "open". Each message on that channel is parsed from its
 * "data" entry into ChatMessageData and dispatched by event name to a ChatEventHandler, which also
 * updates callId and isChatConnected. Outgoing commands are string maps published to the same
 * channel, and several of them carry callId; startComet must run before any of them, because each
 * dereferences bayeuxClient with !!.
 */
package com.rentatro.njezpass.presentation.avayachat.services

import android.webkit.CookieManager
import com.rentatro.njezpass.presentation.avayachat.models.ChatMessageData
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.databind.JsonMappingException
import java.io.IOException
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import com.fasterxml.jackson.databind.ObjectMapper
import org.cometd.bayeux.Message
import org.cometd.bayeux.client.ClientSessionChannel
import org.cometd.client.BayeuxClient
import org.cometd.client.transport.LongPollingTransport
import org.eclipse.jetty.client.ContentExchange
import org.eclipse.jetty.client.HttpClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.StringUtils
import unnamed.ViewLabelUtils

/**
 * The Jetty HttpClient passed in is the one the long-polling transport sends its requests over.
 */
class CSPortalSession(
    serverUrl: String?,
    private val mhttpClient: HttpClient,
    loggerName: String?,
    strCallHandle: String,
    strCallType: String
) {
    /**
     * Null until the first startComet. stopComet disconnects it but leaves it set, so a later
     * startComet keeps this client and does not handshake again.
     */
    private var bayeuxClient: BayeuxClient? = null
    private var callHandle = ""
    /**
     * Empty until a callConnected, callInitiated, callJoined or callReentered event supplies one,
     * and reset by callClose; callDisconnect uses an empty value to choose close over
     * calldisconnect.
     */
    private var callId = ""
    private var callType = ""
    private var chatEventHandler: ChatEventHandler? = null
    /**
     * Base URL set by startComet, used for the CometD endpoint and for the WebView cookie lookups
     * made on each request.
     */
    private var cometUrl = ""
    /**
     * Set by startComet and used only to deliver the close notification in callClose.
     */
    private var listenerExecutor: Executor? = null
    val mlog: Logger = LoggerFactory.getLogger(loggerName)
    /**
     * Turned on by callConnected and callJoined events, and off by callFailed, callDisconnected,
     * callClose and callDisconnect; _metaConnect reports a lost connection only while it is true.
     */
    var isChatConnected = false
        private set

    init {
        callHandle = strCallHandle
        callType = strCallType
    }

    /** Set when a connect fails during a chat, until a connect succeeds again. */
    private var connectionLost = false

    /**
     * Reports transitions, not each reply: a connect failure during a chat sends
     * connectionChanged(false) once, and later failures stay silent until a success sends
     * connectionChanged(true). For example, fail, fail, success gives false, then true.
     */
    fun _metaConnect(message: Message) {
        if (message.isSuccessful) {
            if (connectionLost) {
                connectionLost = false
                chatEventHandler?.connectionChanged(true)
            }
        } else if (!connectionLost && isChatConnected) {
            connectionLost = true
            chatEventHandler?.connectionChanged(false)
        }
    }

    /**
     * A failed handshake does nothing here; the client's own backoff decides whether to retry.
     */
    fun _metaHandshake(message: Message) {
        if (message.isSuccessful) {
            // Handshake replies only arrive after startComet has built the client, so it is
            // non-null here.
            // Subscribes within a batch; the queued messages are flushed once the batch ends
            bayeuxClient!!.batch {
                subscribeChatChannel()
            }
            // Runs after the batch has ended, so the "open" command follows the already flushed
            // subscribe request.
            callConnect()
        }
    }

    private fun subscribeChatChannel() {
        val subscribedChannel = bayeuxClient!!.getChannel("/service/csportalchat")
        // Every message on the channel goes through parseChatMesage and then cometMsgReceived.
        val listener = ClientSessionChannel.MessageListener { channel, message ->
            onCometMessage(this, channel, message)
        }
        // Only the first subscriber sends the subscribe request to the server
        subscribedChannel.subscribe(listener)
    }

    /**
     * Clears the connected flag first. "close" is sent only while the client is still connected,
     * but the handler is notified either way. Both startComet arguments must already be set.
     */
    fun callClose() {
        isChatConnected = false
        if (!bayeuxClient!!.isDisconnected) {
            val map = HashMap<String, String>()
            map["command"] = "close"
            bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
        }
        // The handler is reached through the executor given to startComet, not called directly
        // here.
        listenerExecutor!!.execute { notifyCallClose() }
        callId = ""
    }

    fun callConnect() {
        // Current offset from UTC in milliseconds, daylight saving included; UTC+2 gives
        // "7200000".
        val i = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val map = HashMap<String, String>()
        map["command"] = "open"
        map["time"] = "" + System.currentTimeMillis()
        map["timezoneoffset"] = "$i"
        bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
    }

    /**
     * With no call id yet, this falls back to callClose, which sends "close", notifies the handler
     * and clears callId. Otherwise it sends "calldisconnect" and leaves callId and the handler
     * untouched.
     */
    fun callDisconnect() {
        if (callId.length == 0) {
            callClose()
            return
        }
        // Cleared even when the client is already disconnected and nothing is sent.
        isChatConnected = false
        if (bayeuxClient!!.isDisconnected) {
            return
        }
        val map = HashMap<String, String>()
        map["command"] = "calldisconnect"
        map["callid"] = callId
        bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
    }

    fun callInitiate() {
        val map = HashMap<String, String>()
        map["command"] = "callinitiate"
        bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
    }

    /**
     * Sends whatever callId holds, which may still be empty, together with the handle given to the
     * constructor.
     */
    fun callJoin() {
        val map = HashMap<String, String>()
        map["command"] = "calljoin"
        map["callid"] = callId
        map["callhandle"] = callHandle
        bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
    }

    /**
     * The only publish that listens for a reply, which is routed to publishMessageCallback.
     */
    fun chatSend(chatmessage: String) {
        val map = HashMap<String, String>()
        map["command"] = "chatsend"
        map["callid"] = callId
        map["message"] = chatmessage
        bayeuxClient!!.getChannel("/service/csportalchat").publish(map, ClientSessionChannel.MessageListener { channel, message ->
            onChatSendReply(this, channel, message)
        })
    }

    /**
     * Compares the event name against each case in turn, and names that match no branch have no
     * effect. Each handler call is skipped when no handler was given to startComet.
     */
    fun cometMsgReceived(chatEvent: ChatMessageData?) {
        if (StringUtils.isEqual(chatEvent?.event, "callConnected", false)) {
            isChatConnected = true
            // The callid is stringified with Kotlin's nullable toString, so a missing callid
            // stores the text "null" rather than an empty id.
            callId = chatEvent?.callid.toString()
            if (chatEventHandler != null) {
                chatEventHandler!!.callConnected(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callInitiated", false)) {
            callId = chatEvent?.callid.toString()
            if (chatEventHandler != null) {
                chatEventHandler!!.callInitiated(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callJoined", false)) {
            isChatConnected = true
            callId = chatEvent?.callid.toString()
            if (chatEventHandler != null) {
                chatEventHandler!!.callJoined(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callFailed", false)) {
            isChatConnected = false
            if (chatEventHandler != null) {
                chatEventHandler!!.callFailed(chatEvent?.phrase)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "chatReceived", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.chatReceived(
                    chatEvent?.callid.toString(),
                    "",
                    chatEvent?.chatmesg
                )
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "urlReceived", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.urlReceived(
                    chatEvent?.callid.toString(),
                    "",
                    chatEvent?.urlparams,
                    chatEvent?.chatmesg
                )
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "personEntered", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.personEntered(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "personLeft", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.personLeft(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callDisconnected", false)) {
            isChatConnected = false
            if (chatEventHandler != null) {
                chatEventHandler!!.callDisconnected(chatEvent?.callid.toString(), chatEvent?.chatmesg)
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "typingstatus", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.typingStatusReceived(
                    chatEvent?.callid.toString(),
                    chatEvent?.urlparams,
                    chatEvent?.phrase
                )
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callWrapped", false)) {
            if (chatEventHandler != null) {
                chatEventHandler!!.callWrapped(
                    chatEvent?.callid.toString(),
                    chatEvent?.urlparams
                )
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "callReentered", false)) {
            // Only the id is refreshed: the connected flag stays as it is and no handler is
            // called.
            callId = chatEvent?.callid.toString()
        } else if (StringUtils.isEqual(chatEvent?.event, "ewt", false)) {
            // String concatenation turns a null message into the text "null"; when chatmesg itself
            // is null, nothing is assigned.
            chatEvent?.chatmesg?.message = "" + chatEvent?.chatmesg?.message
            if (chatEventHandler != null) {
                chatEventHandler!!.chatReceived(
                    chatEvent?.callid.toString(),
                    "",
                    chatEvent?.chatmesg
                )
            }
        } else if (StringUtils.isEqual(chatEvent?.event, "qpos", false)) {
            chatEvent?.chatmesg?.message = "" + chatEvent?.chatmesg?.message
            if (chatEventHandler != null) {
                chatEventHandler!!.chatReceived(
                    chatEvent?.callid.toString(),
                    "",
                    chatEvent?.chatmesg
                )
            }
        }
    }

    fun endSession() {
        stopComet()
    }

    /**
     * Takes the string form of the message's "data" entry and maps it with a fresh Jackson
     * ObjectMapper. Any Jackson or IO failure is printed and yields null.
     */
    fun parseChatMesage(message: Message): ChatMessageData? {
        val jsonMessage = message
        jsonMessage.json
        var chatMessageData: ChatMessageData? = null
        val mapper = ObjectMapper()
        try {
            chatMessageData =
                mapper.readValue(jsonMessage.get("data").toString(), ChatMessageData::class.java)
        } catch (e: JsonGenerationException) {
            e.printStackTrace()
        } catch (e: JsonMappingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        chatMessageData.toString()
        return chatMessageData
    }

    /**
     * An empty callType, or one not equal to "joinus" under StringUtils.isEqual, starts a new
     * call; otherwise the session joins the call named by callId and callHandle. For example, ""
     * leads to callInitiate and "joinus" to callJoin.
     */
    fun postCallConnected() {
        if (callType.length == 0 || !StringUtils.isEqual(callType, "joinus", true)) {
            callInitiate()
        } else {
            callJoin()
        }
    }

    fun publishMessageCallback(channel: ClientSessionChannel?, message: Message) {
        message.isSuccessful
    }

    fun sendTypingStatus(typingStatusVar: String) {
        // Matching ignores case, so "typing" sends typingstate "1" and "NotTyping" sends "0"; any
        // other value sends nothing.
        if (typingStatusVar.equals("TYPING", ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["command"] = "typing"
            map["callid"] = callId
            map["typingstate"] = "1"
            bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
        } else if (typingStatusVar.equals("NOTTYPING", ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["command"] = "typing"
            map["callid"] = callId
            map["typingstate"] = "0"
            bayeuxClient!!.getChannel("/service/csportalchat").publish(map, null)
        }
    }

    fun startComet(
        result: ResponseMessage?,
        cometUrl: String,
        chatEventHandler: ChatEventHandler?,
        listenerExecutor: Executor?
    ) {
        // These three fields are replaced on every call, even when a client already exists, so a
        // second call swaps the handler and executor but keeps the connection.
        this.cometUrl = cometUrl
        this.chatEventHandler = chatEventHandler
        this.listenerExecutor = listenerExecutor
        if (bayeuxClient == null) {
            val mhttpClient = this.mhttpClient
            // Adds a Cookie header to each request. It joins the provider's cookies with "; " and
            // then appends the WebView cookies for the login URL, so cookies a=1 and b=2 plus
            // WebView "c=3" give "a=1; b=2; c=3". Without a cookie provider, no header is added
            // even if the WebView holds cookies.
            val cometTransport = object : LongPollingTransport(null, mhttpClient) {
                override fun customize(exchange: ContentExchange) {
                    super.customize(exchange)
                    val instance = CookieManager.getInstance()
                    val provider = cookieProvider
                    if (provider != null) {
                        val builder = StringBuilder()
                        for (cookie in provider.cookies) {
                            if (builder.length > 0) {
                                builder.append("; ")
                            }
                            builder.append(cookie.asString())
                        }
                        // Reads the session's cometUrl at request time, so it uses the value from
                        // the latest startComet.
                        val webCookie = instance.getCookie(this@CSPortalSession.cometUrl + "/csportal/v1/login")
                        if (webCookie != null) {
                            if (builder.length > 0) {
                                builder.append("; ")
                            }
                            builder.append(webCookie)
                        }
                        if (builder.length > 0) {
                            val strCookie = builder.toString()
                            exchange.addRequestHeader("Cookie", strCookie)
                        }
                    }

                    instance.getCookie(this@CSPortalSession.cometUrl + "/csportal/cometd")
                }
            }
            cometTransport.maxNetworkDelay.toString()
            bayeuxClient = BayeuxClient(ViewLabelUtils.join(this.cometUrl, "/csportal/cometd"), cometTransport)
            bayeuxClient!!.isDebugEnabled = true

            // Shared by both meta listeners: each handshake reply sets it false, and each connect
            // reply sets it to that reply's success.
            val ab = AtomicBoolean()
            val handshakeChannel = bayeuxClient!!.getChannel("/meta/handshake")
            val handshakeListener = ClientSessionChannel.MessageListener { channel, message ->
                handleHandshake(ab, this, channel, message)
            }
            handshakeChannel.addListener(handshakeListener)

            val connectChannel = bayeuxClient!!.getChannel("/meta/connect")
            val connectListener = ClientSessionChannel.MessageListener { channel, message ->
                handleConnectReply(ab, this, channel, message)
            }
            connectChannel.addListener(connectListener)

            // Handshake with the client's default backoff (1000 ms increment, 30000 ms maximum)
            // on the long-polling transport. The handshake reply reaches handleHandshake, which
            // subscribes to the chat channel and sends "open".
            bayeuxClient!!.handshake()
        }
    }

    /**
     * Does nothing before startComet has built a client.
     */
    fun stopComet() {
        val client = bayeuxClient
        if (client != null) {
            client.disconnect()
        }
    }

    private fun notifyCallClose() {
        chatEventHandler?.callCloseReceived()
    }

    /**
     * Static bridges from the listener lambdas back to the session instance passed in.
     */
    companion object {

        private fun handleHandshake(
            ab: AtomicBoolean,
            session: CSPortalSession,
            channel: ClientSessionChannel?,
            message: Message
        ) {
            ab.set(false)
            session._metaHandshake(message)
        }

        private fun onChatSendReply(session: CSPortalSession, channel: ClientSessionChannel?, message: Message) {
            session.publishMessageCallback(channel, message)
        }

        private fun handleConnectReply(
            ab: AtomicBoolean,
            session: CSPortalSession,
            channel: ClientSessionChannel?,
            message: Message
        ) {
            val reply = message
            ab.set(reply.isSuccessful)
            session._metaConnect(reply)
        }

        private fun onCometMessage(session: CSPortalSession, channel: ClientSessionChannel?, message: Message) {
            session.cometMsgReceived(session.parseChatMesage(message))
        }
    }
}
