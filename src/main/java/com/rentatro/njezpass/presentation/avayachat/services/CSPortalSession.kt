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
import unnamed.BaseEntry
import unnamed.Channel
import unnamed.ClientTransport
import unnamed.CometExchange
import unnamed.CometHttpClient
import unnamed.CometListener
import unnamed.ConnectionState
import unnamed.ConnectionStatus
import unnamed.ContentExchange
import unnamed.CookieStoreProvider
import unnamed.HandshakeStateTransformer
import unnamed.HeaderFields
import unnamed.HeaderName
import unnamed.JsonMapper
import unnamed.LinkedHashMapFactory
import unnamed.Logger5
import unnamed.LoggerFactory
import unnamed.LookupMap
import unnamed.StateTransformer
import unnamed.StringUtils
import unnamed.TransitionState
import unnamed.ViewUtils2

/**
 * Chat session over a Bayeux client: every command is a string map published on
 * "/service/csportalchat", and server events come back on the same channel.
 */
class CSPortalSession(
    serverUrl: String?,
    private val mhttpClient: CometHttpClient,
    loggerName: String?,
    strCallHandle: String,
    strCallType: String
) {
    private var bayeuxClient: ConnectionState? = null
    private var callHandle = ""
    /**
     * An empty callId means no call event has set one yet; callDisconnect then falls back to
     * callClose.
     */
    private var callId = ""
    private var callType = ""
    private var chatEventHandler: ChatEventHandler? = null
    private var cometUrl = ""
    private var listenerExecutor: Executor? = null
    val mlog: Logger5 = LoggerFactory.getLogger(loggerName)
    /**
     * Set by callConnected and callJoined, cleared by callFailed, callDisconnected, callClose and
     * callDisconnect.
     */
    var isChatConnected = false
        private set

    init {
        callHandle = strCallHandle
        callType = strCallType
    }

    fun _metaConnect(message: LookupMap) {
        if ((message as LinkedHashMapFactory).isSuccessful()) {
        }
    }

    fun _metaHandshake(message: LookupMap) {
        if ((message as LinkedHashMapFactory).isSuccessful()) {
            // Handshake replies only arrive after startComet has built the client, so it is
            // non-null here.
            val client = bayeuxClient!!
            val dispatcher = client.dispatcher
            val stateRef = client.stateRef
            val batchDepth = client.batchDepth
            // Subscribes within a batch; the queued messages are flushed once the batch ends
            batchDepth.incrementAndGet()
            try {
                subscribeChatChannel()
            } finally {
                // Only the outermost batch flushes, and not while a handshake is still in
                // progress.
                if (batchDepth.decrementAndGet() == 0 && batchDepth.get() <= 0) {
                    val status = (stateRef.get() as TransitionState).status
                    if (status != ConnectionStatus.HANDSHAKING && status != ConnectionStatus.REHANDSHAKING) {
                        val messages = client.getActiveEntries()
                        if (messages.size > 0) {
                            (stateRef.get() as TransitionState).transition(dispatcher, messages)
                        }
                    }
                }
            }
            // Sent after subscribing so the server's replies to "open" reach the chat listener.
            callConnect()
        }
    }

    private fun subscribeChatChannel() {
        val subscribedChannel = bayeuxClient!!.channel("/service/csportalchat")
        val listener = CometListener { channel, message ->
            onCometMessage(this, channel, message)
        }
        subscribedChannel.checkNotReleased()
        // Only the first subscriber sends the subscribe request to the server
        if (subscribedChannel.subscribers.add(listener) && subscribedChannel.subscriptionCount.incrementAndGet() == 1) {
            val session = subscribedChannel.session
            val subscribe = LinkedHashMapFactory()
            subscribe.put("channel", "/meta/subscribe")
            subscribe.put("subscription", subscribedChannel.channelId.id)
            subscribe.put("org.cometd.client.subscriber", listener)
            session.sendMessage(subscribe)
        }
    }

    /**
     * The close command is skipped once the client is disconnecting, but the close notification is
     * always posted; listenerExecutor must have been given to startComet.
     */
    fun callClose() {
        isChatConnected = false
        val client = bayeuxClient!!
        val status = (client.stateRef.get() as TransitionState).status
        if (status != ConnectionStatus.DISCONNECTING && status != ConnectionStatus.DISCONNECTED) {
            val map = HashMap<String, String>()
            map["command"] = "close"
            bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
        }
        listenerExecutor!!.execute { notifyCallClose() }
        callId = ""
    }

    fun callConnect() {
        // Offset from UTC in milliseconds, including daylight saving; UTC-5 gives "-18000000".
        val i = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val map = HashMap<String, String>()
        map["command"] = "open"
        map["time"] = "" + System.currentTimeMillis()
        map["timezoneoffset"] = "$i"
        bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
    }

    fun callDisconnect() {
        // Without a call id there is nothing to disconnect, so the session is closed instead.
        if (callId.length == 0) {
            callClose()
            return
        }
        isChatConnected = false
        val client = bayeuxClient!!
        val status = (client.stateRef.get() as TransitionState).status
        if (status == ConnectionStatus.DISCONNECTING || status == ConnectionStatus.DISCONNECTED) {
            return
        }
        val map = HashMap<String, String>()
        map["command"] = "calldisconnect"
        map["callid"] = callId
        bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
    }

    fun callInitiate() {
        val map = HashMap<String, String>()
        map["command"] = "callinitiate"
        bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
    }

    fun callJoin() {
        val map = HashMap<String, String>()
        map["command"] = "calljoin"
        // Sends whatever callId holds, which is empty until a call event has set it.
        map["callid"] = callId
        map["callhandle"] = callHandle
        bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
    }

    fun chatSend(chatmessage: String) {
        val map = HashMap<String, String>()
        map["command"] = "chatsend"
        map["callid"] = callId
        map["message"] = chatmessage
        // Unlike the other commands, the reply is routed to publishMessageCallback.
        bayeuxClient!!.channel("/service/csportalchat").publish(map, CometListener { channel, message ->
            onChatSendReply(this, channel, message)
        })
    }

    /**
     * Null or unrecognised events are ignored. A missing callid becomes the text "null" via
     * toString(), so callId is then non-empty and callDisconnect will publish "calldisconnect".
     */
    fun cometMsgReceived(chatEvent: ChatMessageData?) {
        if (StringUtils.isEqual(chatEvent?.event, "callConnected", false)) {
            isChatConnected = true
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
            // Only updates the call id; no handler callback is made.
            callId = chatEvent?.callid.toString()
        } else if (StringUtils.isEqual(chatEvent?.event, "ewt", false)) {
            // A null message becomes the text "null"; a non-null message is unchanged.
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
     * Returns null when the "data" field cannot be mapped; parse errors are printed, not thrown.
     */
    fun parseChatMesage(message: LookupMap): ChatMessageData? {
        val jsonMessage = message as LinkedHashMapFactory
        val entry: BaseEntry = LinkedHashMapFactory.shared.entry
        entry.write(StringBuilder(entry.buffer), jsonMessage)
        var chatMessageData: ChatMessageData? = null
        val mapper = JsonMapper(null, 0)
        try {
            chatMessageData =
                mapper.read(ChatMessageData::class.java, jsonMessage.get("data").toString()) as ChatMessageData?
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

    fun postCallConnected() {
        // Only a callType matching "joinus" joins an existing call; an empty or any other value
        // starts a new one.
        if (callType.length == 0 || !StringUtils.isEqual(callType, "joinus", true)) {
            callInitiate()
        } else {
            callJoin()
        }
    }

    fun publishMessageCallback(channel: Channel?, message: LookupMap) {
        (message as LinkedHashMapFactory).isSuccessful()
    }

    fun sendTypingStatus(typingStatusVar: String) {
        // Any value other than TYPING or NOTTYPING sends nothing.
        if (typingStatusVar.equals("TYPING", ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["command"] = "typing"
            map["callid"] = callId
            map["typingstate"] = "1"
            bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
        } else if (typingStatusVar.equals("NOTTYPING", ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["command"] = "typing"
            map["callid"] = callId
            map["typingstate"] = "0"
            bayeuxClient!!.channel("/service/csportalchat").publish(map, null)
        }
    }

    /**
     * Handler, executor and cometUrl are replaced on every call, but the client is built only
     * once. Later calls reuse it, while cookie lookups read the newest cometUrl.
     */
    fun startComet(
        result: ResponseMessage?,
        cometUrl: String,
        chatEventHandler: ChatEventHandler?,
        listenerExecutor: Executor?
    ) {
        this.cometUrl = cometUrl
        this.chatEventHandler = chatEventHandler
        this.listenerExecutor = listenerExecutor
        if (bayeuxClient == null) {
            val mhttpClient = this.mhttpClient
            val cometTransport = object : CometExchange(null, mhttpClient) {
                // Provider cookies come first, then WebView cookies for the login path, joined by
                // "; ". For example, provider "a=1" and WebView "b=2" give "a=1; b=2".
                override fun customize(exchange: ContentExchange) {
                    super.customize(exchange)
                    val instance = CookieManager.getInstance()
                    val provider = cookieProvider
                    if (provider != null) {
                        val builder = StringBuilder()
                        for (cookie in (provider as CookieStoreProvider).getCookies()) {
                            if (builder.length > 0) {
                                builder.append("; ")
                            }
                            builder.append(cookie.asString())
                        }
                        if (builder.length > 0) {
                            builder.append("; ")
                        }
                        builder.append(instance.getCookie(this@CSPortalSession.cometUrl + "/csportal/v1/login"))
                        if (builder.length > 0) {
                            val strCookie = builder.toString()
                            val headers = exchange.headers
                            headers.add(
                                HeaderName.CACHE.lookup("Cookie"),
                                HeaderFields.toValue(strCookie)
                            )
                        }
                    }

                    instance.getCookie(this@CSPortalSession.cometUrl + "/csportal/cometd")
                }
            }
            cometTransport.maxNetworkDelay.toString()
            bayeuxClient = ConnectionState(ViewUtils2.join(this.cometUrl, "/csportal/cometd"), cometTransport)
            bayeuxClient!!.started = true

            // Holds whether the last connect reply succeeded; each handshake reply resets it to
            // false.
            val ab = AtomicBoolean()
            val handshakeChannel = bayeuxClient!!.channel("/meta/handshake")
            val handshakeListener = CometListener { channel, message ->
                handleHandshake(ab, this, channel, message)
            }
            handshakeChannel.checkNotReleased()
            // Added as a listener, not a subscriber, so no /meta/subscribe request is sent for
            // meta channels.
            handshakeChannel.listeners.add(handshakeListener)

            val connectChannel = bayeuxClient!!.channel("/meta/connect")
            val connectListener = CometListener { channel, message ->
                handleConnectReply(ab, this, channel, message)
            }
            connectChannel.checkNotReleased()
            connectChannel.listeners.add(connectListener)

            // Handshake: backoff settings, scheduler and the initial transport
            val client = bayeuxClient!!
            // A missing or negative increment becomes 1000 ms, while 0 is kept. A missing or
            // non-positive maxBackoff becomes 30000 ms.
            val backoffIncrementOption = client.options.get("backoffIncrement") as Number?
            var maxBackoff = -1L
            val backoffIncrement: Long
            if (backoffIncrementOption == null) {
                backoffIncrement = -1L
            } else {
                backoffIncrement = backoffIncrementOption.toLong()
            }
            client.backoffIncrement = if (backoffIncrement < 0L) 1000L else backoffIncrement
            val maxBackoffOption = client.options.get("maxBackoff") as Number?
            if (maxBackoffOption != null) {
                maxBackoff = maxBackoffOption.toLong()
            }
            client.maxBackoff = if (maxBackoff <= 0L) 30000L else maxBackoff
            // A scheduler is created only when none was supplied; shutdownScheduler marks it as
            // created here.
            if (client.scheduler == null) {
                client.scheduler = Executors.newSingleThreadScheduledExecutor()
                client.shutdownScheduler = true
            }
            val args = arrayOfNulls<Any>(2)
            val transports = Collections.unmodifiableList(client.transportRegistry.transports)
            // The first negotiated transport is used, so at least one must be registered or get(0)
            // throws.
            val transport = client.transportRegistry.negotiate(transports.toTypedArray<Any?>()).get(0) as ClientTransport
            client.prepareTransport(null, transport)
            args[0] = transport.name
            args[1] = transports
            client.debug("Using initial transport {} from {}", args)
            // The handshake reply reaches handleHandshake, which subscribes to the chat channel
            // and sends "open".
            client.enqueue(HandshakeStateTransformer(client, transport))
        }
    }

    fun stopComet() {
        // Does nothing when startComet never ran. bayeuxClient is kept, so a later startComet does
        // not build a new client.
        val client = bayeuxClient
        if (client != null) {
            client.enqueue(StateTransformer(0, client))
        }
    }

    private fun notifyCallClose() {
        chatEventHandler?.callCloseReceived()
    }

    companion object {

        private fun handleHandshake(
            ab: AtomicBoolean,
            session: CSPortalSession,
            channel: Channel?,
            message: LookupMap
        ) {
            ab.set(false)
            session._metaHandshake(message)
        }

        private fun onChatSendReply(session: CSPortalSession, channel: Channel?, message: LookupMap) {
            session.publishMessageCallback(channel, message)
        }

        private fun handleConnectReply(
            ab: AtomicBoolean,
            session: CSPortalSession,
            channel: Channel?,
            message: LookupMap
        ) {
            val reply = message as LinkedHashMapFactory
            ab.set(reply.isSuccessful())
            session._metaConnect(reply)
        }

        /**
         * A null parse result is still passed on; cometMsgReceived ignores it.
         */
        private fun onCometMessage(session: CSPortalSession, channel: Channel?, message: LookupMap) {
            session.cometMsgReceived(session.parseChatMesage(message))
        }
    }
}
