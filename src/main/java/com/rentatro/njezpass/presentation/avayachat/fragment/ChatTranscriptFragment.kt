package com.rentatro.njezpass.presentation.avayachat.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.DataSetObserver
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.presentation.avayachat.adapters.ChatArrayAdapter
import com.rentatro.njezpass.presentation.avayachat.models.AICUser
import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData
import com.rentatro.njezpass.presentation.avayachat.models.EscalateMessage
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage
import com.rentatro.njezpass.presentation.avayachat.request.EscalateMediaRequest
import com.rentatro.njezpass.presentation.avayachat.request.LoginRequest
import com.rentatro.njezpass.presentation.avayachat.request.LogoutRequest
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService
import com.rentatro.njezpass.presentation.avayachat.utils.CSPortalSharedprefences
import com.rentatro.njezpass.presentation.base.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import android.app.Dialog
import unnamed.AlertType
import unnamed.AppUtils
import unnamed.ChatTranscriptClickListener
import unnamed.DialogClickHandler
import unnamed.CsBaseActivity
import unnamed.BaseFragment
import unnamed.PopCurrentable
import unnamed.ChatTimeOutDataSource
import unnamed.ChatTimeOutInteractor
import unnamed.ChatTimeOutRepository
import unnamed.DrawableClickListener
import unnamed.FeedbackFragment
import unnamed.IChatTimeOutInteractor
import unnamed.LocalChatTimeOutDataSource
import unnamed.RemoteChatTimeOutDataSource
import unnamed.AppConfig
import unnamed.ServerConfig
import unnamed.UserInteractionListener
import unnamed.DataSource
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.PrintStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import unnamed.StringResources

class ChatTranscriptFragment : BaseFragment(), PopCurrentable, UserInteractionListener {
    /**
     * The exit-chat confirmation dialog from chatExit, kept so closeTimerDialogIfShowing can
     * dismiss it before the transcript dialog opens.
     */
    private var alertDialogBuilder: AlertDialog? = null
    /**
     * Set when the survey or download option is used, so the next onResume shows the transcript
     * dialog again and then clears the flag.
     */
    private var isTakeOurSurveyOrDownloadClickedInChat = false
    private var txtToolbar: TextView? = null
    private var txttoolbaramount: TextView? = null
    /**
     * Whether the transcript dialog shows its survey option; toolBarTitle sets it per state, and
     * it is false while waiting for a representative.
     */
    private var showTakeOurSurvey = false
    /**
     * While true, the inactivity countdown does not open its warning; it is set on pause, during
     * the exit dialog and after a disconnect.
     */
    private var isExitClicked: Boolean = false
    private var mResponseResult: ResponseMessage? = null
    /**
     * Agent id taken from the second comma-separated part of a typing notice and passed to the
     * feedback screen.
     */
    private var agentId = ""
    private val receiver: BroadcastReceiver
    private var chatUserID = ""
    var csPortalChatService: CSPortalChatService? = null
    private var chatArrayAdapter: ChatArrayAdapter? = null
    private var listView: ListView? = null

    private var mtextChatMessage: CMTextInput? = null
    private var textMaxLength: TextView? = null
    private val startForResult: ActivityResultLauncher<Intent>
    private var mtypingStatusview: TextView? = null
    private var countDownTimer1: CountDownTimer? = null
    private var countDownTimer2: CountDownTimer? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var builder1: AlertDialog? = null
    var csPortalSharedPreferences: CSPortalSharedprefences? = null
    /**
     * Call handle and type returned by a successful escalation and handed to startChat; a missing
     * value becomes an empty string.
     */
    private var mCallHandle: String? = ""
    private var mCallType: String? = ""
    private var isFromContactUsFragment = false
    private var isFromHomeFragment = false
    /**
     * Main-looper handler that runs the periodic session-extension runnable; onDestroy removes
     * that runnable from it.
     */
    private var chatTimeOutHandler: Handler = Handler(Looper.getMainLooper())
    private var chatTimeOutRunnable: Runnable? = null
    /**
     * Session-extension period in milliseconds: 1000 * 60 * 13 = 780000, that is 13 minutes.
     */
    private var delay = 1000 * 60 * 13
    private var chatTimeOutInteractor: IChatTimeOutInteractor? = null
    private var dialog: Dialog? = null
    /**
     * Main-thread scope for the network callbacks, which arrive off the main thread; SupervisorJob
     * keeps one failed launch from cancelling the others.
     */
    private var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Current character limit for the text field: 1024 while the service reports a connected chat,
     * otherwise 250.
     */
    private var textCount = 0

    private var accountNum: String? = ""
    private var username: String? = ""
    private var firstName: String? = ""
    private var userLanguage: String? = ""
    /**
     * Name used to locate the written transcript file for the open dialog; see onViewCreated and
     * the result handler.
     */
    private var fileName: String? = ""

    /**
     * Fires ClearTypingStatus three seconds after the last key press. A cancelled java.util.Timer
     * cannot schedule again, so a new instance replaces it on each key press.
     */
    private var mTypingTimer = Timer()

    private val writePermissionCode = 1
    /**
     * Snapshot of the adapter's messages taken when the survey opens or on the first write; the
     * transcript is written from it when it is not empty.
     */
    private var downloadChatData: ArrayList<ChatUserData> = ArrayList()
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set by onLost, so onAvailable reacts only to a network coming back after a loss, not to the
     * first match after registration.
     */
    private var isNetworkDisconnected: Boolean = false
    /**
     * Name of the document already written by the result handler; non-empty makes a later result
     * only show the open dialog. Saved across recreation in onSaveInstanceState.
     */
    private var chatHistoryFileName: String = ""
    /**
     * Formats the timestamp placed in the suggested transcript file name: day-month-year, then
     * hour and minute joined by an underscore.
     */
    var simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH_mm")

    /**
     * Runs chat-service callbacks on the UI thread of the host activity; when the fragment is
     * detached the runnable is dropped, not queued.
     */
    private val uiExecutor = Executor { runnable ->
        if (activity != null) {
            activity?.runOnUiThread(runnable)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.activity_chat
    }

    /**
     * Watches an internet-capable Wi-Fi or cellular network requested in registerNetworkCallback;
     * either a loss or a later recovery ends the host activity.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Acts only when the fragment is attached and a loss was seen earlier, then finishes the
        // activity from the main-thread scope.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (isAdded && isNetworkDisconnected) {
                coroutineScope.launch {
                    showMessage(StringResources.jsonObject?.optString("NETWORK_CONNECTION").orEmpty())
                    activity?.finish()
                }
            }
        }

        // Records the loss first so a later onAvailable also acts, then shows a long toast with
        // the connection text and finishes the activity on the main thread.
        override fun onLost(network: Network) {
            super.onLost(network)
            isNetworkDisconnected = true
            if (isAdded) {
                coroutineScope.launch {
                    Toast.makeText(
                        activity,
                        StringResources.jsonObject?.optString("NETWORK_CONNECTION").orEmpty(),
                        Toast.LENGTH_LONG
                    ).show()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Both the receiver and the result launcher are created during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    init {
        this.receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // One receiver serves every registered action; the final else branch handles all
                // actions other than the four named here, such as "chat_type_allowed_filter" and
                // "chat_local_notification".
                if (intent.action == "chat_filter") {
                    val intentData = intent.extras?.get("chat_Broadcast") as ChatUserData?
                    chatArrayAdapter?.add(intentData)
                    listView?.adapter = chatArrayAdapter
                    // The adapter is reassigned and the list scrolled to the last row. When
                    // connected to a representative, each incoming message restarts the
                    // three-minute inactivity countdown.
                    if (chatArrayAdapter?.count != null) {
                        listView?.setSelection(chatArrayAdapter?.count!! - 1)
                    }
                    if (csPortalSharedPreferences?.getSaveState() == StringResources.jsonObject?.optString(
                            "Connected_to_Representative"
                        ).orEmpty()
                    ) {
                        stopCountDownTime()
                    }
                } else if (intent.action == "typing_filter") {
                    // The displayMessage extra carries the user id and optionally the agent id,
                    // comma separated. For example "u1,a7" sets chatUserID to "u1" and agentId to
                    // "a7", while "u1" alone sets only chatUserID.
                    val typingState = intent.extras!!.get("typingState") as String?
                    val displayMessage = intent.extras!!.get("displayMessage") as String?
                    if (displayMessage != null && displayMessage.contains(",")) {
                        val stringList = displayMessage.split(",")
                        if (stringList.isNotEmpty() && stringList.size > 1) {
                            chatUserID = stringList[0]
                            agentId = stringList[1]
                        } else if (stringList.isNotEmpty() && stringList.size == 1) {
                            chatUserID = stringList[0]
                        }
                    } else {
                        chatUserID = displayMessage ?: ""
                    }
                    var strTyping = ""
                    // The typing line shows only for state "1", compared ignoring case, with a
                    // non-empty message, for example "u1" followed by the typing label and "...";
                    // any other state clears the line.
                    if (typingState.equals("1", true) && displayMessage != null && displayMessage.isNotEmpty()) {
                        strTyping = chatUserID + " " + StringResources.jsonObject?.optString(
                            "is_typing_text"
                        ).orEmpty() + "..."
                    }
                    mtypingStatusview?.setText(strTyping)
                } else if (intent.action == "chat_disconnect") {
                    // A disconnect adds the entry, marks the session Disconnected and clears the
                    // stored start time, so the next onResume records a new time for the start
                    // message.
                    val data = intent.extras!!.get("chat_disconnected") as ChatUserData?
                    chatArrayAdapter?.addAll(data)
                    // Suppresses the inactivity warning now that the chat has ended.
                    isExitClicked = true
                    toolBarTitle(StringResources.jsonObject?.optString("Disconnected").orEmpty())
                    csPortalSharedPreferences?.saveState(
                        StringResources.jsonObject?.optString(
                            "Disconnected"
                        ).orEmpty()
                    )
                    csPortalSharedPreferences?.setDefaultChatUserTime("")
                    captureCurrentScreen(
                        context,
                        "chat_disconnected",
                        activity
                    )
                    // Only the system-type entry opens the transcript dialog. onContextDialogClick
                    // sends a default-chat entry first and a system entry second, so the dialog
                    // follows the second broadcast.
                    if (data?.userType == ChatUserData.USERTYPE.system) {
                        showDownloadTranscriptDialog(context)
                    }
                    stopCountDownTime()
                    // Every disconnect broadcast received here sends a logout request and restarts
                    // the inactivity countdown, whatever its entry type.
                    val logout = LogoutRequest(ServerConfig.url("https://chat.tollservice.example"))
                    (activity as CsBaseActivity).spiceManager.execute(
                        logout,
                        LogoutRequestListener(this@ChatTranscriptFragment.context)
                    )
                } else if (intent.action == "chat_connection") {
                    // A missing "connected" extra defaults to false and is handled as a lost
                    // connection.
                    if (intent.getBooleanExtra("connected", false)) {
                        addConnectionRestoredTranscript()
                    } else {
                        addConnectionLostTranscript()
                    }
                } else {
                    // All other actions are read as a permission-to-type update through the
                    // "allowedType" extra.
                    val allowType = intent.extras!!.get("allowedType") as Boolean?
                    canTypeMessage(allowType!!)
                }
            }
        }

        // Receives the document picker's result. A new document is written with the transcript and
        // a logout request follows; an already written document only triggers the open-file
        // dialog.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled picker or a result without a Uri does nothing, and so does a stream
                // that cannot be opened.
                if (result.data?.data != null) {
                    val uri = result.data?.data
                    val stream: OutputStream? =
                        if (uri != null) activity?.contentResolver?.openOutputStream(uri) else null
                    if (stream != null) {
                        // On this path the stream just opened is closed unused, and the file is
                        // located from the Uri's parent folder plus the recorded name.
                        if (chatHistoryFileName.isNotEmpty()) {
                            try {
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            fileName = chatHistoryFileName
                            val file = fileName?.let {
                                File(AppUtils.getPathFromUri(requireContext(), result.data?.data)?.let { path -> File(path).parent }, it)
                            }
                            if (file != null) {
                                showDownloadedFileInDialog(file)
                            }
                        } else {
                            // Recording the name here makes a later result take the branch above,
                            // until the next download opens the picker and clears it.
                            fileName = getDocumentName(uri) ?: fileName
                            // The recorded name also keeps this write from happening again for the
                            // same download.
                            chatHistoryFileName = fileName ?: ""
                            var list = ArrayList<ChatUserData>()
                            // downloadChatData is the survey's or the first download's snapshot.
                            // The adapter may have been cleared and rebuilt since then, so the
                            // snapshot is preferred when present.
                            if (downloadChatData.isNotEmpty()) {
                                list.addAll(downloadChatData)
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                list = chatArrayAdapter?.getMessagesData() as ArrayList<ChatUserData>
                                // A copy is kept, so a later write still sees this content after
                                // onResume clears the adapter.
                                downloadChatData = ArrayList(list)
                            }
                            try {
                                // Autoflush is on, so each print reaches the document stream
                                // before the finally block closes it.
                                val printStream = PrintStream(stream, true)
                                if (list.size > 0) {
                                    // The first entry is the start message and is not written
                                    for (i in 1 until list.size) {
                                        printStream.print("\n")
                                        // An entry with a blank message is written only when it
                                        // has a URL: a "name:time" header and then the URL with
                                        // its HTML converted to text.
                                        if (list[i].message!!.trim { it <= ' ' }.isEmpty()) {
                                            if (list[i].url!!.trim { it <= ' ' }.isNotEmpty()) {
                                                printStream.print(
                                                    getUserName(list[i].userName!!) + ":" +
                                                        chatArrayAdapter?.getTimeData(list[i].dateTimeStamp) + "\n"
                                                )
                                                printStream.print(
                                                    ("\n    " + Html.fromHtml(list[i].url) + "\n    \n    ").trimIndent()
                                                )
                                            }
                                        } else if (list[i].userType == ChatUserData.USERTYPE.system) {
                                            // System and default-chat entries are written without
                                            // a timestamp, as "name:" and then the masked message.
                                            printStream.print(
                                                ("\n    " + getUserName(list[i].userName!!) + ":\n    \n    ").trimIndent()
                                            )
                                            // The regex replaces three groups of four digits, each
                                            // optionally followed by a dash, pipe, quote, space or
                                            // dot, when three more digits follow. For example
                                            // "1234 5678 9012 3456" becomes "**** **** **** 3456".
                                            val maskedMessage = list[i].message!!.replace(
                                                "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                                "**** **** **** "
                                            )
                                            printStream.print(("\n    " + maskedMessage + "\n    \n    ").trimIndent())
                                        } else if (list[i].userType == ChatUserData.USERTYPE.defaultChat) {
                                            printStream.print(
                                                ("\n    " + getUserName(list[i].userName!!) + ":\n    \n    ").trimIndent()
                                            )
                                            val maskedMessage = list[i].message!!.replace(
                                                "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                                "**** **** **** "
                                            )
                                            printStream.print(("\n    " + maskedMessage + "\n    \n    ").trimIndent())
                                        } else if ((i != 1 && i != 2) || list[i].userType != ChatUserData.USERTYPE.caller) {
                                            printStream.print(
                                                getUserName(list[i].userName!!) + ":" +
                                                    chatArrayAdapter?.getTimeData(list[i].dateTimeStamp) + "\n"
                                            )
                                            val maskedMessage = list[i].message!!.replace(
                                                "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                                "**** **** **** "
                                            )
                                            printStream.print(("\n    " + maskedMessage + "\n    \n    ").trimIndent())
                                        } else {
                                            // The caller's first question is written twice, once as the question
                                            val question = StringResources.jsonObject?.optString("response_to_question").orEmpty()
                                            // The question label is followed by the masked
                                            // question and one extra blank line, then by the usual
                                            // header and message.
                                            printStream.print(("\n    " + question + "\n    \n    ").trimIndent())
                                            val maskedQuestion = list[i].message!!.replace(
                                                "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                                "**** **** **** "
                                            )
                                            printStream.print(("\n    " + maskedQuestion + "\n    \n    \n    ").trimIndent())
                                            printStream.print(
                                                getUserName(list[i].userName!!) + ":" +
                                                    chatArrayAdapter?.getTimeData(list[i].dateTimeStamp) + "\n"
                                            )
                                            val maskedMessage = list[i].message!!.replace(
                                                "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                                "**** **** **** "
                                            )
                                            printStream.print(("\n    " + maskedMessage + "\n    \n    ").trimIndent())
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure while writing, including a null message, user name
                                // or URL hit by the non-null assertions, ends the loop and shows
                                // the exception message as a short toast.
                                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                            } finally {
                                // The stream is closed and the open-file dialog shown even after a
                                // failed write, as long as a file path can be built.
                                try {
                                    stream.close()
                                    downloadChatData.size
                                    val file = fileName?.let {
                                        File(AppUtils.getPathFromUri(requireContext(), result.data?.data)?.let { path -> File(path).parent }, it)
                                    }
                                    if (file != null) {
                                        showDownloadedFileInDialog(file)
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            // A logout request follows every new write, whether or not the write
                            // succeeded.
                            val logoutRequest = LogoutRequest(ServerConfig.url("https://chat.tollservice.example"))
                            (activity as CsBaseActivity).getSpiceManager().execute(
                                logoutRequest,
                                LogoutRequestListener(context)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onViewCreated and undone in onDestroy through unRegisterNetworkCallback. The
     * request needs internet capability and accepts Wi-Fi or cellular transport.
     */
    private fun registerNetworkCallback() {
        try {
            val builder: NetworkRequest.Builder =
                NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Both transport types go on one request, and a network with either transport
            // satisfies it.
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            connectivityManager?.requestNetwork(
                builder.build(),
                networkCallback
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * Not read anywhere in the code shown here.
         */
        private const val channelId = "ChatTranscript Notifications"

        /**
         * Puts the response under "ResponseMessage" in the arguments; onViewCreated reads the
         * other arguments but not this key.
         */
        fun newInstance(result: ResponseMessage?): ChatTranscriptFragment {
            val fragment = ChatTranscriptFragment()
            val args = Bundle()
            args.putSerializable("ResponseMessage", result)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Hides the keyboard only when the input method reports that it is taking text, using the
         * window token of the activity's root view.
         */
        fun hideSoftKeyboard(activity: Activity?) {
            val inputMethodManager =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isAcceptingText) {
                inputMethodManager.hideSoftInputFromWindow(
                    activity!!.window.decorView.rootView.windowToken,
                    0
                )
            }
        }

        /** The toolbar's back arrow. */
        @JvmStatic
        fun onFirstActionClick(fragment: ChatTranscriptFragment, v: View) = with(fragment) {
            // Same effect as the system back button; no logout or state change happens here.
            activity?.onBackPressed()
        }

        /** The toolbar's exit text. */
        @JvmStatic
        fun onSecondActionClick(fragment: ChatTranscriptFragment, v: View) = with(fragment) {
            chatExit(v.context)
        }

        /** "Take our survey" in the transcript dialog. */
        @JvmStatic
        fun onThirdActionClick(fragment: ChatTranscriptFragment, v: View) = with(fragment) {
                // Opens feedback with the ids gathered from typing notices. The message snapshot
                // is kept so a later download still has the whole chat after onResume clears the
                // adapter.
                val feedbackFragment: Fragment = FeedbackFragment()
                val bundle = Bundle()
                bundle.putString("nonCustomerLink", "ChatTranscriptFragment")
                bundle.putString("agentId", agentId)
                bundle.putString("chatUserID", chatUserID)
                feedbackFragment.arguments = bundle
                (activity as MainActivity).showDetailsFragment(feedbackFragment, "FeedbackFragment", true)
                @Suppress("UNCHECKED_CAST")
                downloadChatData = chatArrayAdapter?.getMessagesData() as ArrayList<ChatUserData>
                // The flag makes the next onResume show the transcript dialog again; hiding the
                // survey option keeps it from being offered twice.
                isTakeOurSurveyOrDownloadClickedInChat = true
                showTakeOurSurvey = false
                dialog?.dismiss()
        }

        /** "Download chat transcript" in the transcript dialog. */
        @JvmStatic
        fun onFourthActionClick(fragment: ChatTranscriptFragment, v: View) = with(fragment) {
                // The dialog is dismissed before the picker opens. The flag brings it back on the
                // next onResume, and the state is reset to live support so onResume does not
                // reopen it through the Disconnected branch.
                captureCurrentScreen(v.context, "download_chat_transcript", activity)
                isTakeOurSurveyOrDownloadClickedInChat = true
                txtToolbar?.setText(StringResources.jsonObject?.optString("chat_download").orEmpty())
                dialog?.dismiss()
                // Launches the picker; the writing happens in the result handler set up in init.
                writeFileToExternalStorage()
                csPortalSharedPreferences?.saveState(StringResources.jsonObject?.optString("live_support").orEmpty())
        }

        /** "Cancel" in the transcript dialog: logs out of the chat and leaves the screen. */
        @JvmStatic
        fun onFifthActionClick(fragment: ChatTranscriptFragment, v: View) = with(fragment) {
                dialog?.dismiss()
                // The logout request runs on the spice manager of the clicked view's activity. The
                // service data is cleared and the state reset before leaving.
                val logoutRequest = LogoutRequest(ServerConfig.url("https://chat.tollservice.example"))
                (v.context as CsBaseActivity).spiceManager.execute(
                    logoutRequest,
                    LogoutRequestListener(v.context)
                )
                // Reset before the back press so the chat starts fresh next time.
                csPortalChatService?.getClearData()
                activity?.onBackPressed()
                csPortalSharedPreferences?.saveState(StringResources.jsonObject?.optString("live_support").orEmpty())
        }

        /** "Open" in the downloaded-transcript dialog (DialogClickHandler 3). */
        @JvmStatic
        fun onFileDialogClick(fragment: ChatTranscriptFragment, largeCameraImage: File, dialog: DialogInterface, which: Int) = with(fragment) {
            try {
                // Opens the written file through this app's FileProvider, whose authority is the
                // package name plus ".provider", and grants read access to the viewer.
                val intent = Intent(Intent.ACTION_VIEW)
                if (activity != null) {
                    // The Uri is typed as "text/html" for the viewer.
                    intent.setDataAndType(
                        FileProvider.getUriForFile(
                            requireActivity(), activity?.packageName + ".provider",
                            largeCameraImage
                        ),
                        "text/html"
                    )
                    // Without the read grant the receiving app could not open the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                    csPortalChatService?.getClearData()
                    csPortalSharedPreferences?.saveState(StringResources.jsonObject?.optString("live_support").orEmpty())
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "No activity found to open this attachment.", Toast.LENGTH_LONG).show()
            }
        }

        /** "Yes" in the exit-chat dialog (DialogClickHandler 2): ends the chat session. */
        @JvmStatic
        fun onContextDialogClick(fragment: ChatTranscriptFragment, context: Context, di: DialogInterface, which: Int) = with(fragment) {
            captureCurrentScreen(context, "chat_exit", activity)
            // The current time in milliseconds is formatted by getTimeData as "h:mm:ss a" for the
            // end-session line.
            val c = Calendar.getInstance()
            val time = getTimeData(c.timeInMillis.toString())
            // Chat end session entry
            val data = ChatUserData()
            // Both entries are broadcast to this fragment's own receiver: the first as a
            // default-chat line with the end message, the second as a system entry that opens the
            // transcript dialog.
            data.message = "[<i>Toll Service</i>-Chat]" + time + ": " +
                StringResources.jsonObject?.optString("customer_initiated_disconnect").orEmpty()
            data.dateTimeStamp = ""
            data.userName = ""
            data.userType = ChatUserData.USERTYPE.defaultChat
            data.setUrl("")
            // The broadcast is handled by the receiver above, which adds the entry, marks the
            // session Disconnected and sends a logout request.
            getActivity()?.sendBroadcast(Intent("chat_disconnect").putExtra("chat_disconnected", data))
            // Download chat transcript entry
            val dataDownloadChat = ChatUserData()
            // Timestamped with the raw millisecond string, unlike the first entry, whose
            // dateTimeStamp is empty.
            dataDownloadChat.message = StringResources.jsonObject?.optString("chat_download").orEmpty()
            dataDownloadChat.dateTimeStamp = c.timeInMillis.toString()
            dataDownloadChat.userName = StringResources.jsonObject?.optString("app_name_without_italics")
                .orEmpty()
            // The system type is what makes the receiver show the transcript dialog.
            dataDownloadChat.userType = ChatUserData.USERTYPE.system
            dataDownloadChat.setUrl("")
            getActivity()?.sendBroadcast(
                Intent("chat_disconnect")
                    .putExtra("chat_disconnected", dataDownloadChat)
            )

            // After the broadcasts the service is closed and its session ended, and both
            // countdowns are cancelled so no inactivity warning or automatic disconnect follows.
            csPortalChatService?.callClose()
            csPortalChatService?.endSession()
            countDownTimer1?.cancel()
            countDownTimer2?.cancel()
            di.dismiss()
        }
    }

    override fun popCurrent() {
    }

    fun toolBarTitle(toolBarTitle: String) {
        // Each state is matched by label text, not by an id, so callers must pass exactly the same
        // text the labels hold. Waiting and Connected show a dot icon with 15 px padding and an
        // exit action.
        if (toolBarTitle == StringResources.getLabel("Waiting_for_Representative")) {
            showTakeOurSurvey = false
            txtToolbar?.setText(StringResources.getLabel("Waiting_for_Representative"))
            txtToolbar?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.waiting_dot_icon,
                0,
                0,
                0
            )
            txtToolbar?.setCompoundDrawablePadding(15)
            txttoolbaramount?.setText(StringResources.getLabel("global_exit"))
        } else if (toolBarTitle == StringResources.getLabel("Connected_to_Representative")) {
            showTakeOurSurvey = true
            txtToolbar?.setText(StringResources.getLabel("Connected_to_Representative"))
            txtToolbar?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.connected_dot_icon,
                0,
                0,
                0
            )
            txtToolbar?.setCompoundDrawablePadding(15)
            txttoolbaramount?.setText(StringResources.getLabel("global_exit"))
        } else if (toolBarTitle == StringResources.getLabel("Disconnected")) {
            // Disconnected shows the download title, removes the exit text and drops the icons;
            // survey visibility stays as the previous state left it.
            txtToolbar?.setText(StringResources.getLabel("chat_download"))
            txttoolbaramount?.setText("")
            txtToolbar?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            txttoolbaramount?.setCompoundDrawables(null, null, null, null)
        } else {
            // Any other text, including the empty string from init and from a failed escalation,
            // shows the live-support title and allows the survey option.
            showTakeOurSurvey = true
            txtToolbar?.setText(StringResources.getLabel("live_support"))
            txttoolbaramount?.setText("")
            txtToolbar?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            txttoolbaramount?.setCompoundDrawables(null, null, null, null)
        }
    }

    fun getChatTimeOutSuccess(mChatTimeOutModel: ChatTimeOutModel.ChatTimeOutResponse?) {
    }

    /**
     * Registers this fragment with MainActivity, gets the connectivity service and prefs, and sets
     * the default toolbar before onViewCreated runs.
     */
    override fun init(view: View) {
        txtToolbar = view.findViewById(R.id.toolbar_title)
        txttoolbaramount = view.findViewById(R.id.toolbar_amount)
        val back: ImageView = view.findViewById(R.id.back)
        (getActivity() as MainActivity?)?.chatFragment = this
        // Kept for the network callback registration made in onViewCreated.
        connectivityManager = activity?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        csPortalSharedPreferences =
            CSPortalSharedprefences(getActivity())
        // The empty string falls through to the live-support title.
        toolBarTitle("")
        back.setOnClickListener(ChatTranscriptClickListener(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Six actions share one receiver, so onReceive must tell them apart by action name.
        registerChatReceiver(IntentFilter("chat_local_notification"))
        registerChatReceiver(IntentFilter("chat_filter"))
        registerChatReceiver(IntentFilter("typing_filter"))
        registerChatReceiver(IntentFilter("chat_type_allowed_filter"))
        registerChatReceiver(IntentFilter("chat_disconnect"))
        registerChatReceiver(IntentFilter("chat_connection"))
    }

    private fun registerChatReceiver(filter: IntentFilter) {
        // If no activity is attached yet, nothing is registered.
        val hostActivity = getActivity() ?: return
        hostActivity.registerReceiver(
            receiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // The session-extension runnable is removed and both countdowns cancelled so none of them
        // fires after the fragment is gone.
        chatTimeOutHandler.removeCallbacks(chatTimeOutRunnable!!)
        countDownTimer1?.cancel()
        countDownTimer2?.cancel()
        super.onDestroy()
        // Also unregisters the receiver that onCreate registered with the host activity.
        unRegisterNetworkCallback()
        mtextChatMessage?.editText?.clearFocus()
        getActivity()?.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // The inactivity countdown stays off until a message, user interaction or restore brings
        // it back.
        countDownTimer1?.cancel()
        // An empty message list from the service means no active chat, so the stored state, start
        // time and login flag are all reset.
        if (csPortalChatService != null) {
            val chatUserData = csPortalChatService?.getChatUserData()
            if (chatUserData != null && chatUserData.size == 0) {
                csPortalSharedPreferences?.saveState(
                    StringResources.jsonObject?.optString(
                        "live_support"
                    ).orEmpty()
                )
                csPortalSharedPreferences?.setDefaultChatUserTime("")
                csPortalSharedPreferences?.isLoggedIn(false)
            }
        }
        // A missing login flag skips this; a stored false sends a guest login under
        // "DefaultTenant" with the username and language from the arguments.
        if (csPortalSharedPreferences?.getIsLoggedIn() != null && !csPortalSharedPreferences?.getIsLoggedIn()!!) {
            // The listener stores the login flag from the result.
            val user: AICUser = AICUser()
            user.username = username
            user.userrole =
                AICUser.userRole.guest
            user.tenant = "DefaultTenant"
            user.language = userLanguage
            val loginRequest: LoginRequest = LoginRequest(
                ServerConfig.url("https://chat.tollservice.example/csportal/v1/login"),
                user
            )
            (activity as CsBaseActivity).spiceManager.execute(loginRequest, LoginRequestListener(getContext()))
        }
        // Re-enables the inactivity warning, which onPause had suppressed.
        isExitClicked = false
        // The list is rebuilt on each resume: the start message first, then every message the
        // service holds.
        chatArrayAdapter?.clear()

        // The first resume of a chat records the start time formatted as "h:mm:ss a" in US locale;
        // later resumes reuse it so the start line keeps its time.
        if (csPortalSharedPreferences?.getDefaultChatUserTime() == "") {
            val calender: Calendar = Calendar.getInstance()
            val currentTime = SimpleDateFormat(
                "h:mm:ss a",
                Locale.US
            ).format(calender.time)
            val data: ChatUserData = ChatUserData()
            data.setMessage(StringResources.jsonObject?.optString("start_message_chat")
                    .orEmpty())
            data.dateTimeStamp = currentTime
            csPortalSharedPreferences?.setDefaultChatUserTime(currentTime)
            data.userType = ChatUserData.USERTYPE.defaultChat
            data.setUrl("")
            chatArrayAdapter?.add(data)
        } else {
            // The start message always sits at index 0, which is why the transcript writer starts
            // at index 1.
            val data: ChatUserData = ChatUserData()
            data.setMessage(StringResources.jsonObject?.optString("start_message_chat")
                    .orEmpty())
            data.dateTimeStamp = csPortalSharedPreferences?.getDefaultChatUserTime()
            data.userType = ChatUserData.USERTYPE.defaultChat
            data.setUrl("")
            chatArrayAdapter?.add(data)
        }

        // Notifications for this chat are cancelled, since the messages are now on screen.
        csPortalChatService?.cancelNotifications()
        // The service's messages are copied into an array and spread into addAll; when connected,
        // the inactivity countdown restarts.
        if (csPortalChatService?.getChatUserData()?.size != null) {
            if (csPortalChatService?.getChatUserData()?.size!! > 0) {
                val chatUserData = arrayOfNulls<ChatUserData>(
                    csPortalChatService?.getChatUserData()?.size!!
                )
                System.arraycopy(
                    csPortalChatService?.getChatUserData()?.toTypedArray(),
                    0, chatUserData, 0, csPortalChatService?.getChatUserData()?.size!!
                )
                chatArrayAdapter?.addAll(*chatUserData)

                if (csPortalSharedPreferences?.getSaveState() == StringResources.jsonObject?.optString(
                        "Connected_to_Representative"
                    ).orEmpty()
                ) {
                    stopCountDownTime()
                }
            }
        }
        // A chat that ended while the screen was left, reopened from contact-us or home, shows the
        // transcript dialog once and resets the state to live support.
        if (csPortalSharedPreferences?.getSaveState() == StringResources.jsonObject?.optString("Disconnected").orEmpty() &&
            (isFromContactUsFragment || isFromHomeFragment)
        ) {
            toolBarTitle(
                StringResources.jsonObject?.optString("Disconnected").orEmpty()
            )
            showDownloadTranscriptDialog(context)
            csPortalSharedPreferences?.saveState(StringResources.jsonObject?.optString("live_support")
                .orEmpty())
        } else {
            // Otherwise the toolbar follows whatever state is stored; a null state leaves it
            // unchanged.
            csPortalSharedPreferences?.getSaveState()?.let { toolBarTitle(it) }
        }
        // Input is disabled only while waiting for a representative.
        mtextChatMessage?.editText?.isEnabled = !(
            csPortalSharedPreferences?.getSaveState() ==
                StringResources.jsonObject?.optString("Waiting_for_Representative").orEmpty()
            )
        // Brings back the transcript dialog after the survey or the picker returns to this screen.
        if (isTakeOurSurveyOrDownloadClickedInChat) {
            dialog?.show()
            isTakeOurSurveyOrDownloadClickedInChat = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the inactivity warning while the screen is not visible; onResume clears it
        // again.
        isExitClicked = true
        isFromContactUsFragment = false
        isFromHomeFragment = false
        // Only the first countdown is cancelled; a warning countdown already running continues.
        countDownTimer1?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and undone in onDestroy, so losing or regaining the network closes the
        // activity while the chat is shown.
        registerNetworkCallback()
        // The service belongs to the host activity, so it outlives this fragment and keeps the
        // messages across visits.
        csPortalChatService = (activity as CsBaseActivity).chatService
        chatArrayAdapter = ChatArrayAdapter(getActivity(), R.layout.chat_item_rcv)
        mtypingStatusview = getView()?.findViewById<View>(R.id.textView_typingstatus) as TextView
        listView = getActivity()?.findViewById<View>(R.id.list) as ListView
        mtextChatMessage = getView()?.findViewById<View>(R.id.textChatMessage) as CMTextInput
        textMaxLength =
            getView()?.findViewById<View>(R.id.text_max_length) as TextView
        listView?.adapter = chatArrayAdapter

        // Keeps the list scrolled to the newest row as messages arrive.
        listView?.transcriptMode = AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
        listView?.adapter = chatArrayAdapter

        mtextChatMessage?.editText?.maxLines = 4
        textMaxLength?.text = String.format("0 / 250")
        val interactor = ChatTimeOutInteractor()
        interactor.repository = ChatTimeOutRepository()
        chatTimeOutInteractor = interactor
        // The counter starts at "0 / 1024" or "0 / 250", depending on whether a chat is connected.
        textCount = if (csPortalChatService?.isChatConnected() == true) 1024 else 250
        textMaxLength?.text = String.format("0 / $textCount")
        // Each callback recomputes the limit and replaces the length filter, because the
        // connection can change between key strokes.
        mtextChatMessage?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Resets the counter to zero before each change; afterTextChanged then writes the
                // real count. Typing "hi" with no chat gives "0 / 250" here and then "2 / 250".
                textCount = if (csPortalChatService?.isChatConnected() == true) 1024 else 250
                mtextChatMessage?.editText?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(textCount))
                textMaxLength?.text = String.format("0 / $textCount")
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                textCount = if (csPortalChatService?.isChatConnected() == true) 1024 else 250
                mtextChatMessage?.editText?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(textCount))
                // Reaching the limit shows the max-size error; a shorter text clears it.
                if (s.length < textCount) {
                    mtextChatMessage?.clearError()
                } else {
                    mtextChatMessage?.showStatus(
                        CMTextInput.ValidationState.ERROR,
                        StringResources.jsonObject?.optString("Max_character_size_reached")
                            .orEmpty(), false
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {
                textCount = if (csPortalChatService?.isChatConnected() == true) 1024 else 250
                mtextChatMessage?.editText?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(textCount))
                // A length of 0 leaves the counter at the zero written by beforeTextChanged and
                // clears the selected state.
                if (s.length in 1..textCount) {
                    mtextChatMessage?.isSelected = true
                    textMaxLength?.text =
                        String.format(
                            "${s.length} / $textCount"
                        )
                } else {
                    mtextChatMessage?.isSelected = false
                }
            }
        })

        // Reads the account, user and language values and the flags that enable the disconnected
        // branch in onResume.
        arguments?.run {
            accountNum = getString("account_number")
            username = getString("username")
            firstName = getString("firstName")
            // fileName starts as the firstName argument. The result handler replaces it with the
            // created document's name to locate the written file for the open dialog.
            fileName = getString("firstName")
            userLanguage = getString("userLanguage")
            isFromContactUsFragment = getBoolean("isFromContactUsFragment")
            isFromHomeFragment = getBoolean("isFromHomeFragment")
        }
        // Scrolls to the last row; the adapter is empty at this point, so this selects position
        // -1.
        listView?.adapter = chatArrayAdapter
        if (chatArrayAdapter?.count != null) {
            listView?.setSelection(chatArrayAdapter?.count!! - 1)
        }
        // Looks up the text field again through the view passed in, so a null result is kept
        // instead of failing the cast.
        mtextChatMessage =
            view.findViewById<View>(R.id.textChatMessage) as CMTextInput?
        mtextChatMessage?.setHint(StringResources.jsonObject?.optString("Enter_a_detailed_question_here")
                .orEmpty())
        mtextChatMessage?.setEnabled(true)

        txttoolbaramount?.setOnClickListener(ChatTranscriptClickListener(this, 1))

        // The label asks for a detailed question before a chat exists and for a message once
        // connected.
        if (csPortalChatService != null) {
            if (csPortalChatService?.isChatConnected() == true) {
                mtextChatMessage?.setLabel(
                    StringResources.jsonObject?.optString("Type_your_message_here")
                        .orEmpty()
                )
            } else {
                mtextChatMessage?.setLabel(
                    StringResources.jsonObject?.optString("Enter_a_detailed_question_here")
                        .orEmpty()
                )
            }
        } else {
            // When the service was null on the first lookup it is looked up once more from the
            // host activity.
            csPortalChatService = (getActivity() as CsBaseActivity).chatService
        }
        // The right drawable is the send control; the left drawable does nothing.
        mtextChatMessage?.setDrawableClickListener(object : DrawableClickListener {
            override fun onDrawableLeftClick(view: View) {
            }

            // With no activity or no network, an error dialog is shown. With a network and a null
            // service, the tap is ignored.
            override fun onDrawableRightClick(view: View) {
                if (activity != null && AppUtils.isNetworkAvailable(activity!!)) {
                    if (csPortalChatService != null) {
                        // Empty text detaches the drawable's callback and sends nothing.
                        if (mtextChatMessage?.text.toString().length > 0) {
                            // Once connected, the trimmed and masked text goes straight to the
                            // service, the field is cleared and NOTTYPING is sent at once.
                            if (csPortalChatService?.isChatConnected() == true) {
                                val service = csPortalChatService
                                if (service != null) {
                                    var mMessage = mtextChatMessage?.text.toString().trim { it <= ' ' }
                                    // Mask card numbers before sending
                                    mMessage = mMessage.replace(
                                        "(?:\\d{4}[-|\" \"|\\.]?){3}(?=\\d{3})".toRegex(),
                                        "**** **** **** "
                                    )
                                    service.sendChat(mMessage)
                                }
                                mtextChatMessage?.setText("")
                                typingStatusTimer()
                                hideSoftKeyboard(getActivity())
                                return
                            }
                            // Without a first name, the display name becomes the account number
                            // with every character except the last four replaced by "X". For
                            // example "123456789" becomes "XXXXX6789".
                            if (firstName != null && firstName!!.isEmpty()) {
                                firstName = accountNum
                                firstName =
                                    firstName?.replace(".(?=.{4})".toRegex(), "X")
                            }

                            // Before a connection exists, the first message escalates to a
                            // live-chat request that carries the display name, the question and
                            // the values below.
                            val escalateMediaRequest =
                                EscalateMessage()
                            escalateMediaRequest
                                .setMediatype(EscalateMessage.mediaType.LiveChat)
                            escalateMediaRequest.setDisplayname(firstName)
                            // Fixed values plus the account number and language go to the server
                            // as a string map; null entries are allowed.
                            val map = HashMap<String, String?>()
                            map["Function"] = "AcctBal"
                            map["Auth"] = "Y"
                            map["Websv"] = "NA"
                            map["path"] = ""
                            map["Param3"] = "MAPP"
                            map["Param1"] = accountNum
                            map["language"] = userLanguage
                            escalateMediaRequest.setEduValues(map)
                            escalateMediaRequest
                                .setCalltype(EscalateMessage.callType.chatter)
                            escalateMediaRequest
                                .setEscalatequestion(mtextChatMessage?.text.toString())
                            // The listener gets the text field's context for its error dialogs.
                            mtextChatMessage?.context?.run {
                                performRequest(escalateMediaRequest, this)
                            }

                            mtextChatMessage?.setLabel(
                                StringResources.jsonObject?.optString(
                                    "Type_your_message_here"
                                ).orEmpty()
                            )
                            mtextChatMessage?.setText("")
                            // Switches the counter to the 1024 limit, as the next state is waiting
                            // for a connected chat.
                            textMaxLength?.text = String.format("0 / 1024")
                        } else {
                            mtextChatMessage?.drawableRight?.callback = null
                        }
                    }
                    // Returns after any networked path so the error dialog below shows only when
                    // the network check fails.
                    return
                }
                CsBaseActivity.showErrorDialog(
                    requireActivity(),
                    StringResources.jsonObject?.optString("internet_connection_in_chat").orEmpty(),
                    StringResources.jsonObject?.optString("global_ok").orEmpty(),
                    AlertType.ERROR,
                    null
                )
            }
        })

        // Any key event sends TYPING and restarts a three-second timer that later sends NOTTYPING;
        // returning false lets the key through to the field.
        mtextChatMessage?.setOnKeyListener(View.OnKeyListener { _, _, _ ->
            if (csPortalChatService != null) {
                csPortalChatService?.sendTypingStatus("TYPING")
                // The timer task runs on the timer thread and also replaces the timer, so both
                // sides lock on this fragment.
                synchronized(this@ChatTranscriptFragment) {
                    mTypingTimer.cancel()
                    mTypingTimer.purge()
                    mTypingTimer = Timer()
                    val threeSeconds: Long = 3000
                    mTypingTimer.schedule(ClearTypingStatus(), threeSeconds)
                }
            }
            // false leaves the key event unconsumed, so typing still reaches the field.
            return@OnKeyListener false
        })
        // Any change to the adapter's data scrolls the list to the last row.
        chatArrayAdapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                if (chatArrayAdapter?.count != null) {
                    listView?.setSelection(chatArrayAdapter?.count!! - 1)
                }
            }
        })
        // Restores the recorded file name, so a picker result arriving after recreation still
        // takes the open-dialog branch.
        if (savedInstanceState?.getString("downloadChatFile") != null) {
            chatHistoryFileName = savedInstanceState.getString("downloadChatFile")!!
        }
        // The first extension request runs after 13 minutes, not at once.
        startChatTimeSession()
    }

    fun showMessage(str: String) {
    }

    private fun showDownloadTranscriptDialog(context: Context?) {
        // Inactivity and exit dialogs are dismissed first, so only the transcript dialog remains.
        closeTimerDialogIfShowing()
        val inflater = LayoutInflater.from(context)
        val popUp = inflater.inflate(
            R.layout.dialog_get_user_download_data, LinearLayout(context)
        )
        // Without a context the layout is inflated but no dialog is built.
        if (context != null) {
            dialog = Dialog(context)
            dialog?.setContentView(popUp)
            val txtTakeOurSurvey: TextView? = dialog?.findViewById(R.id.txt_survey)
            val txtDownloadChat: TextView? = dialog?.findViewById(R.id.txt_download_chat)
            val btnClose: CMButton? = dialog?.findViewById(R.id.cancel_download)
            // The survey option follows showTakeOurSurvey, which toolBarTitle sets per state.
            if (showTakeOurSurvey) {
                txtTakeOurSurvey?.setVisibility(View.VISIBLE)
            } else {
                txtTakeOurSurvey?.setVisibility(View.GONE)
            }
            txtTakeOurSurvey?.setText(StringResources.jsonObject?.optString("TAKE_OUR_SURVEY").orEmpty())
            txtDownloadChat?.setText(StringResources.jsonObject?.optString("DOWNLOAD_CHAT_TRANSCRIPT").orEmpty())
            btnClose?.setText(StringResources.jsonObject?.optString("global_cancel").orEmpty())
            // Listener codes 2, 3 and 4 lead to the third, fourth and fifth action handlers in the
            // companion.
            txtTakeOurSurvey?.setOnClickListener(ChatTranscriptClickListener(this, 2))
            txtDownloadChat?.setOnClickListener(ChatTranscriptClickListener(this, 3))
            btnClose?.setOnClickListener(ChatTranscriptClickListener(this, 4))
            dialog?.show()
            // Not cancelable by back or by an outside tap, so a choice must be made.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    private fun writeFileToExternalStorage() {
        // The system document picker creates the file. The result handler receives its Uri and
        // writes to it.
        // The name of an earlier download is cleared, so the new file is written too.
        chatHistoryFileName = ""
        // Uses the system picker, so the app only writes to the Uri the user chose.
        val sendIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        sendIntent.setType("text/plain")
        sendIntent.addCategory(Intent.CATEGORY_OPENABLE)
        sendIntent.putExtra(
            Intent.EXTRA_TITLE,
            "TOLLSERVICE_CHAT" + simpleDateFormat.format(Date()) + ".txt"
        )
        // The suggested name is the fixed prefix, the formatted timestamp and ".txt".
        startForResult.launch(sendIntent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the write-permission request code 1 is handled; a grant opens the picker, and a
        // denial shows a short toast.
        if (requestCode == writePermissionCode) {
            // An empty result array, as from a cancelled request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeFileToExternalStorage()
                return
            }
            Toast.makeText(getActivity(), "Permission DENIED", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the display name of the chosen document. A null Uri, a failed query or a cursor with
     * no rows returns null; the cursor is closed by use.
     */
    private fun getDocumentName(uri: Uri?): String? {
        if (uri == null) return null
        // Only the first row is read.
        activity?.contentResolver?.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }

    /**
     * Dismisses the inactivity warning and the exit confirmation if either is showing; null
     * dialogs are skipped.
     */
    private fun closeTimerDialogIfShowing() {
        if (builder1 != null && builder1!!.isShowing) {
            builder1?.dismiss()
        }
        if (alertDialogBuilder != null && alertDialogBuilder!!.isShowing) {
            alertDialogBuilder?.dismiss()
        }
    }

    /**
     * Offers to open the written transcript. Open goes through DialogClickHandler code 3 to
     * onFileDialogClick, while cancel clears the chat, leaves the screen and resets the state.
     */
    private fun showDownloadedFileInDialog(largeCameraImage: File) {
        val mBuilder = AlertDialog.Builder(
            getContext()
        ).create()
        mBuilder.setTitle(StringResources.jsonObject?.optString("app_name_without_italics")
                .orEmpty())
        mBuilder.setMessage(StringResources.jsonObject?.optString("download_chat_transcript_body")
                .orEmpty())
        // The handler receives the file, so the open action can build a content Uri for it.
        mBuilder.setButton(
            DialogInterface.BUTTON_POSITIVE,
            StringResources.jsonObject?.optString("global_open").orEmpty(),
            DialogClickHandler(3, this, largeCameraImage)
        )
        // Cancel does the same cleanup as the cancel button of the transcript dialog but sends no
        // logout.
        mBuilder.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            StringResources.jsonObject?.optString("global_cancel").orEmpty()
        ) { dialog, _ ->
            dialog.dismiss()
            csPortalChatService?.getClearData()
            activity?.onBackPressed()
            csPortalSharedPreferences?.saveState(StringResources.jsonObject?.optString("live_support").orEmpty())
        }
        mBuilder.show()
        // These flags are set after show and still take effect while the dialog is showing.
        mBuilder.setCanceledOnTouchOutside(false)
        mBuilder.setCancelable(false)
    }

    /**
     * This returns the part before the first comma, for example "u1" from "u1,a7".
     */
    private fun getUserName(name: String?): String {
        // A null name gives an empty string. "u1," splits into "u1" and an empty part, so it also
        // gives "u1".
        var userId = ""
        if (name != null && name.contains(",")) {
            // A name containing a comma always splits into at least two parts, so the first branch
            // is the one taken.
            val stringList = name.split(",")
            if (stringList.isNotEmpty() && stringList.size > 1) {
                userId = stringList[0]
            } else if (stringList.isNotEmpty() && stringList.size == 1) {
                userId = stringList[0]
            }
        } else {
            userId = name ?: ""
        }
        return userId
    }

    /**
     * Runs on the typing timer's own thread three seconds after the last key press.
     */
    inner class ClearTypingStatus : TimerTask() {
        override fun run() {
            typingStatusTimer()
        }
    }

    /**
     * Sends NOTTYPING and cancels the timer; the next key press creates a new timer because a
     * cancelled one cannot be reused.
     */
    private fun typingStatusTimer() {
        csPortalChatService?.sendTypingStatus("NOTTYPING")
        // Same lock as the key listener, so a timer is not cancelled while another thread replaces
        // it.
        synchronized(this) {
            mTypingTimer.cancel()
            mTypingTimer.purge()
        }
    }

    /**
     * While connected to a representative, any user interaction restarts the three-minute
     * inactivity countdown.
     */
    override fun onUserInteraction() {
        if (csPortalChatService?.isChatConnected() == true) {
            if (csPortalSharedPreferences?.getSaveState() ==
                StringResources.jsonObject?.optString("Connected_to_Representative").orEmpty()
            ) {
                stopCountDownTime()
            }
        }
    }

    /**
     * The runnable posts itself again before sending, so the 13-minute cycle continues even if the
     * request fails.
     */
    private fun startChatTimeSession() {
        // Extends the chat session on the server periodically
        val runnable = Runnable {
            // Reads the stored runnable, which is assigned below before the first run.
            chatTimeOutHandler.postDelayed(chatTimeOutRunnable!!, delay.toLong())
            if (chatTimeOutInteractor != null) {
                val sessionId = AppConfig.sessionId
                // The subject is the constant REMOTE, so the remote data source is always chosen.
                val dataSource: ChatTimeOutDataSource = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> LocalChatTimeOutDataSource()
                    DataSource.REMOTE -> RemoteChatTimeOutDataSource()
                    else -> throw NoWhenBranchMatchedException()
                }
                val mGeneralRequest = ChatTimeOutModel.Request(sessionId)
                // The request carries the app session id with the "extendSession" action.
                mGeneralRequest.action = "extendSession"
                dataSource.callChatTimeOutApi(mGeneralRequest)
            }
        }
        chatTimeOutRunnable = runnable
        chatTimeOutHandler.postDelayed(runnable, delay.toLong())
    }

    /**
     * Handles the guest login from onResume; failures show a dialog only while the fragment is
     * attached.
     */
    inner class LoginRequestListener(var mContext: Context?) :
        RequestListener<ResponseMessage> {
        override fun onRequestFailure(spiceException: SpiceException) {
            // The dialog uses the listener's own context; its "No" button has no action.
            if (this@ChatTranscriptFragment.isAdded) {
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("Error Message").setMessage(spiceException.message).setCancelable(
                    false
                ).setPositiveButton(
                    "OK"
                ) { dialog, _ -> dialog.cancel() }.setNegativeButton(
                    "No",
                    null
                )
                builder.show()
            }
        }

        /**
         * The stored login flag follows the result's state, so a refused login makes onResume try
         * again.
         */
        override fun onRequestSuccess(result: ResponseMessage) {
            if (!result.isState) {
                csPortalSharedPreferences?.isLoggedIn(false)
            } else {
                csPortalSharedPreferences?.isLoggedIn(true)
            }
        }
    }

    /**
     * Records the event name both as the current screen and as a logged event; nothing happens if
     * the context, activity or name is null.
     */
    fun captureCurrentScreen(context: Context?, eventName: String?, activity: Activity?) {
        // Analytics is skipped when any of the three is null.
        if (context != null && activity != null && eventName != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics?.setCurrentScreen(
                activity,
                eventName, null
            )
            firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    /**
     * Sends the escalation through the host activity's spice manager; the listener starts the chat
     * on success.
     */
    private fun performRequest(escalateMesg: EscalateMessage, textContext: Context) {
        val mRequest = EscalateMediaRequest(ServerConfig.url("https://chat.tollservice.example"), escalateMesg)
        (activity as CsBaseActivity).spiceManager.execute(
            mRequest,
            EscalateMediaRequestListener(textContext)
        )
    }

    /**
     * Handles logout results. A failure always clears local chat data and input, and if attached
     * pops the back stack down to one entry.
     */
    inner class LogoutRequestListener(var mContext: Context?) :
        RequestListener<ResponseMessage> {
        /**
         * The cleanup runs before the isAdded check, so it happens even when the fragment is
         * detached.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            csPortalChatService?.getClearData()
            csPortalSharedPreferences?.clearData()
            mtextChatMessage?.editText?.isEnabled = false
            // When detached, no back stack navigation is done.
            if (!this@ChatTranscriptFragment.isAdded) {
                return
            }
            val fm: FragmentManager = parentFragmentManager
            var i = 0
            // With 4 entries, size is 3 and three pops leave one entry; with one or zero entries
            // nothing is popped.
            val size = fm.backStackEntryCount - 1
            while (i < size) {
                fm.popBackStack()
                i++
            }
        }

        /**
         * Only a successful logout result clears the data and the login flag; a refused one
         * changes nothing.
         */
        override fun onRequestSuccess(result: ResponseMessage) {
            if (result.isState) {
                csPortalChatService?.getClearData()
                csPortalSharedPreferences?.clearData()
                mtextChatMessage?.editText?.isEnabled = false
                csPortalSharedPreferences?.isLoggedIn(false)
            }
        }
    }

    /**
     * Saves the recorded file name, which onViewCreated restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("downloadChatFile", chatHistoryFileName)
    }

    /**
     * Opens the service session with the handle and type from the escalation, then starts the chat
     * on the service's executor with UI callbacks through uiExecutor.
     */
    fun startChat(strCallHandle: String?, strCallType: String?) {
        csPortalChatService?.startSession("csportalservice", strCallHandle, strCallType)
        // The start runs on the service's executor, and its callbacks reach the UI through
        // uiExecutor.
        csPortalChatService?.execute {
            csPortalChatService?.startChat(
                mResponseResult,
                ServerConfig.url("https://chat.tollservice.example"), uiExecutor
            )
        }
    }

    /**
     * false only disables the field. true enables it, switches to the connected label, toolbar and
     * stored state, sets the 1024 counter and logs the connection.
     */
    fun canTypeMessage(bAllowType: Boolean) {
        mtextChatMessage?.isEnabled = bAllowType
        if (bAllowType) {
            mtextChatMessage?.setLabel(
                StringResources.jsonObject?.optString("Type_your_message_here")
                    .orEmpty()
            )
            toolBarTitle(
                StringResources.jsonObject?.optString(
                    "Connected_to_Representative"
                ).orEmpty()
            )
            csPortalSharedPreferences?.saveState(
                StringResources.jsonObject?.optString(
                    "Connected_to_Representative"
                ).orEmpty()
            )
            textMaxLength?.text = String.format("0 / 1024")
            captureCurrentScreen(context,
                "connected_for_representative",
                activity)
        }
    }

    /**
     * Cancels and then starts the three-minute countdown again, so each call resets inactivity to
     * the full three minutes.
     */
    fun stopCountDownTime() {
        countDownTimer1?.cancel()
        startCountTime()
    }

    /**
     * Ticks every second over 180000 ms. The warning opens on the tick with between 59001 and
     * 59999 ms left, about one minute before the end.
     */
    private fun startCountTime() {
        // Each start replaces the field, so only the newest countdown can be cancelled through it.
        countDownTimer1 = object : CountDownTimer(1000 * 60 * 3.toLong(), 1000) {
            override fun onTick(l: Long) {
                // Warn about inactivity once a minute is left
                if (l in 59001..59999 && !isExitClicked) {
                    if (csPortalChatService?.isChatConnected() == true) {
                        showChatEndSession()
                        captureCurrentScreen(context, "inactivity_timer", activity)
                    }
                }
            }

            // On finish the countdown restarts itself, so it repeats every three minutes until
            // cancelled.
            override fun onFinish() {
                stopCountDownTime()
            }
        }.start()
    }

    /**
     * Shows the inactivity warning with a 59-second countdown in its message; dismiss restarts the
     * inactivity countdown, and reaching zero disconnects the chat.
     */
    fun showChatEndSession() {
        // Replaces any earlier warning reference, so closeTimerDialogIfShowing sees only the
        // newest one.
        builder1 = AlertDialog.Builder(getContext()).create()
        builder1?.setTitle(
            StringResources.jsonObject?.optString("chat_disconnect_popup_title")
                .orEmpty()
        )
        builder1?.setMessage(StringResources.jsonObject?.optString("chat_disconnect_popup_body")
                .orEmpty())
        // Dismissing re-enables the warning, stops the disconnect countdown and restarts
        // inactivity tracking.
        builder1?.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            StringResources.jsonObject?.optString("global_dismiss").orEmpty()
        ) { di, _ ->
            di.dismiss()
            isExitClicked = false
            countDownTimer2?.cancel()
            stopCountDownTime()
        }
        builder1?.show()

        // Counts 59000 ms in one-second ticks and rewrites the message each tick.
        countDownTimer2 = object : CountDownTimer(59000L, 1000) {
            override fun onTick(l: Long) {
                if (builder1 != null) {
                    // Seconds are formatted with two digits: 58400 ms becomes 58.4, shown as
                    // "00:58".
                    builder1!!.setMessage(
                        "${StringResources.jsonObject?.optString(
                            "chat_disconnect_popup_body"
                        )
                            .orEmpty()} 00:" + DecimalFormat("00").format(
                            l / 1000.toFloat()
                        )
                    )
                }
            }

            // Time ran out: the warning closes and the service is asked to disconnect, which leads
            // to the disconnect broadcast.
            override fun onFinish() {
                builder1?.dismiss()
                countDownTimer2?.cancel()
                csPortalChatService?.callDisconnect()
            }
        }.start()
        builder1?.setCanceledOnTouchOutside(false)
        builder1?.setCancelable(false)
    }

    /**
     * Handles the escalation result from the send action; on acceptance it starts the chat and
     * moves to the waiting state.
     */
    inner class EscalateMediaRequestListener(var mContext: Context) :
        RequestListener<ResponseMessage> {
        /**
         * A request failure shows the error and resets the toolbar to live support through the
         * empty title.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            val builder = AlertDialog.Builder(
                mContext
            )
            builder.setTitle("Error Message").setMessage(spiceException.message).setCancelable(
                false
            ).setNeutralButton(
                "OK"
            ) { dialog, _ -> dialog.cancel() }.show()
            // The empty text selects the default live-support toolbar.
            toolBarTitle("")
        }

        /**
         * A refused escalation shows the server's message; the input and state stay as they were.
         */
        override fun onRequestSuccess(result: ResponseMessage) {
            if (!result.isState) {
                val builder = AlertDialog.Builder(
                    mContext
                )
                builder.setTitle("Error Message").setMessage(result.message).setCancelable(
                    false
                ).setNeutralButton(
                    "OK"
                ) { dialog, _ -> dialog.cancel() }.show()
            } else {
                // The map must be present on success; missing handle or type values become empty
                // strings.
                val mapData = result.mapdata!!
                mCallHandle = mapData["callHandle"] as String?
                mCallType = mapData["type"] as String?
                if (mCallHandle == null) {
                    // startChat then receives an empty string instead of null.
                    mCallHandle = ""
                }
                if (mCallType == null) {
                    mCallType = ""
                }

                // Input stays disabled until canTypeMessage(true) arrives by broadcast.
                startChat(mCallHandle, mCallType)
                mtextChatMessage?.setEnabled(false)
                mtextChatMessage?.setText("")
                textMaxLength?.text = String.format("0 / 1024")
                csPortalSharedPreferences?.saveState(
                    StringResources.jsonObject?.optString("Waiting_for_Representative").orEmpty()
                )
                toolBarTitle(
                    StringResources.jsonObject?.optString("Waiting_for_Representative").orEmpty()
                )

                captureCurrentScreen(context, "waiting_for_representative", activity)
            }
        }
    }

    fun getChatTimeOutFailed(errorResponce: NzError.ErrorResponce?) {
    }

    /**
     * Confirms leaving the chat. Yes goes through DialogClickHandler code 2 to
     * onContextDialogClick, and No re-enables the inactivity warning.
     */
    private fun chatExit(context: Context) {
        // Suppresses the inactivity warning while the confirmation is open.
        isExitClicked = true
        val builder1 = AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
        builder1.setTitle(StringResources.jsonObject?.optString("exit_chat_now").orEmpty())
        builder1.setMessage(StringResources.jsonObject?.optString("Chat_End_Session")
                .orEmpty())
        builder1.setCancelable(true)
        // The handler receives the context, which onContextDialogClick uses for analytics.
        builder1.setPositiveButton(
            StringResources.jsonObject?.optString("global_yes").orEmpty(),
            DialogClickHandler(2, this, context)
        )
        builder1.setNegativeButton(
            StringResources.jsonObject?.optString("global_no").orEmpty()
        ) { di, _ ->
            di.cancel()
            isExitClicked = false
        }
        val alert11 = builder1.create()
        this.alertDialogBuilder = alert11
        this.alertDialogBuilder?.show()
        // Setting this after create overrides the earlier setCancelable(true), so only the two
        // buttons close the dialog.
        this.alertDialogBuilder?.setCancelable(false)
        this.alertDialogBuilder?.setCanceledOnTouchOutside(false)
    }

    /**
     * Parses a millisecond timestamp string and formats it as "h:mm:ss a" in the default locale
     * and time zone; a non-numeric string throws NumberFormatException.
     */
    fun getTimeData(strtime: String): String {
        // Long.parseLong throws on an empty or non-numeric string.
        val timeInMilliseconds: Long = java.lang.Long.parseLong(strtime)
        val resultdate = Date(timeInMilliseconds)
        val sdf = SimpleDateFormat("h:mm:ss a")
        return sdf.format(resultdate)
    }

    /**
     * Any error, such as the callback not being registered, is printed and ignored so onDestroy
     * continues.
     */
    private fun unRegisterNetworkCallback() {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
