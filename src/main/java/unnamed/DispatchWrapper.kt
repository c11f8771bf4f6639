package unnamed

import android.app.BroadcastOptions
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Shared callback object; `kind` selects which behaviour the callbacks run and `target` holds their subject.
 */
class DispatchWrapper(
    @JvmField val `kind`: Int,
    @JvmField var `target`: Any?
) : ChildBoundsCallback, InstanceSource, KeyResolver, OnValueSelectedListener, OnCodeSelectedListener,
    ExchangeEventListener, ValueFlow, ConfirmListener, AcknowledgeListener, RemoteInvocation,
    AmountSelectionListener, ApiCallback, TaskCompleteListener, DeepLinkRequestCallback, NeighborProvider,
    ArgumentVisitor {

    // Kind 19 leaves the target empty; every other kind starts with an access-ordered map.
    constructor(`kind`: Int, sw: Byte) : this(
        `kind` = `kind`,
        `target` = if (`kind` != 19) LinkedHashMap<Any?, Any?>(0, 0.75f, true) else null
    )

    /**
     * Kind 20 holds an ArrayList with the given initial capacity, used by add and addSpread.
     */
    constructor(cacheValue: Int) : this(
        `kind` = 20,
        `target` = ArrayList<Any?>(cacheValue)
    )

    /**
     * Kind 21 holds a thread pool whose threads come from the given factory.
     */
    constructor(coreThreads: PoolThreadFactory) : this(
        `kind` = 21,
        `target` = run {
            val noCache: SynchronousQueue<Runnable> = SynchronousQueue<Runnable>()
            // No core threads, no upper bound and a SynchronousQueue, which holds no tasks. Each
            // submit either hands off to an idle thread or starts a new one, and threads idle for
            // 60 seconds are ended. The pool therefore shrinks to zero when unused.
            ThreadPoolExecutor(0, 2147483647, 60, TimeUnit.SECONDS, noCache, coreThreads)
        }
    )

    override fun getRightWithMargin(view: View): Int {
        val margin = view.layoutParams as ItemLayoutParams
        // Right edge plus decoration inset plus right margin. Example: right 100, inset 4, margin
        // 8 gives 112.
        return view.right + (view.layoutParams as ItemLayoutParams).decorInsets.right + margin.rightMargin
    }

    override fun provide(ignore: LookupKey): Any? {
        return (`target` as ComponentHost).component.lookup(ignore)
    }

    override fun onValueSelected(key: String?, value: Any?) {
        when (`kind`) {
            11 -> {
                val fragment = `target` as ContactAddressFragment
                fragment.isRestoring = false
                // USA uses numeric input (type 2) with a 5-character limit. CAN uses text input
                // (type 1) with a 6-character limit. Any other country leaves the state list and
                // zip field as they were but still resets the flags below.
                if (key.equals("USA", ignoreCase = true)) {
                    fragment.stateDD.setSelectedValue("")
                    fragment.stateDD.setHashMap(fragment.statesList)
                    fragment.zipCodeInput?.getEditTextView()?.setText("")
                    fragment.zipCodeInput?.setInputType(2)
                    fragment.zipCodeInput?.setMaxLength(5)
                } else if (key.equals("CAN", ignoreCase = true)) {
                    fragment.stateDD.setSelectedValue("")
                    fragment.stateDD.setHashMap(fragment.can_statesList)
                    fragment.zipCodeInput?.getEditTextView()?.setText("")
                    fragment.zipCodeInput?.setInputType(1)
                    fragment.zipCodeInput?.setMaxLength(6)
                }
                fragment.countryChanged = true
                fragment.stateSelected = false
                fragment.zipEntered = false
                fragment.validateForm()
                val zipInput = fragment.zipCodeInput
                zipInput?.setText(zipInput.getText().toString())
            }

            15 -> {
                val fragment = `target` as SelectionFragment
                // Any non-null value counts as a selection.
                fragment.hasSelection = value != null
                fragment.updateSubmitState()
            }

            17 -> {
                val fragment = `target` as SecurityQuestionsFragment
                if (fragment.isAdded) {
                    AppLogger.log("valueLength", "Started" + value.toString().length, "SecurityQuestionsFragment")
                    // Choosing a question already selected in either dropdown is rejected with an
                    // alert, and selectedQuestion is left unchanged.
                    if (value != null && (value == fragment.firstQuestionDD?.getSelectedValue() ||
                                value == fragment.secondQuestionDD?.getSelectedValue())
                    ) {
                        // The question is already chosen in another dropdown: warn and restore the previous one.
                        if (fragment.mActivity != null) {
                            val message = StringResources.labels?.optString("different_security_question") ?: ""
                            val okLabel = StringResources.labels?.optString("global_ok") ?: ""
                            BaseActivity.showAlert(
                                fragment.requireActivity(),
                                message,
                                okLabel,
                                AlertType.INFO,
                                DialogActionHandler(10)
                            )
                        }
                        val previous = fragment.selectedQuestion
                        if (previous != null) {
                            // The previous question is restored after 200 ms on the main looper
                            // rather than immediately inside this selection callback.
                            Handler(Looper.getMainLooper()).postDelayed(QuestionResetTask(fragment, previous, 2), 200L)
                        }
                        AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment")
                    } else {
                        // The answer is cleared only when a different, non-null question is
                        // picked; reselecting the same one keeps it.
                        if (value != null && value != fragment.selectedQuestion) {
                            fragment.answerInput?.setText("")
                        }
                        fragment.selectedQuestion = value?.toString()
                        fragment.questionChanged = true
                    }
                    fragment.validateForm()
                }
            }

            else -> {
                val fragment = `target` as AddressFormFragment
                // Same country handling as kind 11, except isRestoring is cleared after the
                // country switch rather than before.
                if (key.equals("USA", ignoreCase = true)) {
                    fragment.stateSpinner.setSelectedValue("")
                    fragment.stateSpinner.setHashMap(fragment.statesList)
                    fragment.zipCodeInput?.getEditTextView()?.setText("")
                    fragment.zipCodeInput?.setInputType(2)
                    fragment.zipCodeInput?.setMaxLength(5)
                } else if (key.equals("CAN", ignoreCase = true)) {
                    fragment.stateSpinner.setSelectedValue("")
                    fragment.stateSpinner.setHashMap(fragment.canStatesList)
                    fragment.zipCodeInput?.getEditTextView()?.setText("")
                    fragment.zipCodeInput?.setInputType(1)
                    fragment.zipCodeInput?.setMaxLength(6)
                }
                fragment.isRestoring = false
                fragment.countryChanged = true
                fragment.stateSelected = false
                fragment.zipEntered = false
                fragment.validateForm()
                val zipInput = fragment.zipCodeInput
                zipInput?.setText(zipInput.getText().toString())
            }
        }
    }

    override fun onRequestComplete() {
        val exchange = `target` as BufferedExchange
        // allDone becomes true only once both requestCompleteDone and responseCompleteDone are
        // set. The exchange is then disassociated by whichever of the two callbacks finishes last.
        // notifyAll runs under the same lock so waiters recheck the flags.
        synchronized(exchange) {
            exchange.requestCompleteDone = true
            exchange.allDone = exchange.allDone or exchange.responseCompleteDone
            if (exchange.allDone) {
                exchange.disassociate()
            }
            (exchange as java.lang.Object).notifyAll()
        }
    }

    override suspend fun collect(collector: ValueCollector) {
        // The collector is wrapped with the caller's coroutine context. releaseIntercepted runs in
        // finally so it happens even when the block throws or is cancelled.
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (`target` as suspend (ValueCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    fun add(element: Any?) {
        @Suppress("UNCHECKED_CAST")
        (`target` as ArrayList<Any?>).add(element)
    }

    fun addSpread(spreadArgument: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = `target` as ArrayList<Any?>
        // A null spread adds nothing. Empty arrays are skipped, other arrays reserve room once
        // before copying, and unsupported types throw.
        if (spreadArgument == null) {
            return
        }
        if (spreadArgument is Array<*>) {
            if (spreadArgument.size > 0) {
                list.ensureCapacity(list.size + spreadArgument.size)
                Collections.addAll(list, *spreadArgument)
            }
        } else if (spreadArgument is Collection<*>) {
            list.addAll(spreadArgument)
        } else if (spreadArgument is Iterable<*>) {
            for (element in spreadArgument) {
                list.add(element)
            }
        } else if (spreadArgument is Iterator<*>) {
            while (spreadArgument.hasNext()) {
                list.add(spreadArgument.next())
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread " + spreadArgument.javaClass.toString())
        }
    }

    override fun onCodeSelected(position: Int, code: String) {
        when (`kind`) {
            11 -> {
                val fragment = `target` as ContactAddressFragment
                // Unlike onValueSelected, this clears the state description and leaves the zip
                // field untouched.
                if (code.equals("USA", ignoreCase = true)) {
                    fragment.stateDD.setSelectedDescription("")
                    fragment.stateDD.setHashMap(fragment.statesList)
                } else if (code.equals("CAN", ignoreCase = true)) {
                    fragment.stateDD.setSelectedDescription("")
                    fragment.stateDD.setHashMap(fragment.can_statesList)
                }
                fragment.countryChanged = true
                fragment.stateSelected = false
                fragment.validateForm()
            }

            15 -> {
                val fragment = `target` as SelectionFragment
                // Position 0 counts as no selection.
                fragment.hasSelection = position != 0
                fragment.updateSubmitState()
            }

            17 -> {}

            else -> {
                val fragment = `target` as AddressFormFragment
                if (code.equals("USA", ignoreCase = true)) {
                    fragment.stateSpinner.setSelectedDescription("")
                    fragment.stateSpinner.setHashMap(fragment.statesList)
                } else if (code.equals("CAN", ignoreCase = true)) {
                    fragment.stateSpinner.setSelectedDescription("")
                    fragment.stateSpinner.setHashMap(fragment.canStatesList)
                }
                fragment.countryChanged = true
                fragment.stateSelected = false
                fragment.validateForm()
            }
        }
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        val fragment = `target` as AccountMenuFragment
        // Without a network connection, the dialog is dismissed and an alert is shown instead.
        if (CommonUtils.isNetworkAvailable(fragment.mActivity!!)) {
            fragment.showProgressDialog()
            val presenter = fragment.presenter
            if (presenter != null) {
                val sourceType = DataSourceType.REMOTE
                val repository = presenter.repository
                val dataSource: LogoutDataSource = when (sourceType) {
                    DataSourceType.LOCAL -> LocalLogoutDataSource().also { it.repository = repository }
                    DataSourceType.REMOTE -> RemoteLogoutDataSource().also { it.repository = repository }
                }
                val userId = SessionData.userId
                // Logoff is sent only when both a presenter and a user id exist; otherwise only
                // the progress dialog is shown.
                val request = if (userId != null) LogOutModel.Request(userId) else null
                request?.action = "logoffUser"
                if (request != null) {
                    dataSource.logoffUser(request)
                }
            }
            return
        }
        fragment.mActivity!!
        val message = StringResources.labels?.optString("global_check_connection") ?: ""
        val okLabel = StringResources.labels?.optString("global_ok") ?: ""
        BaseActivity.showAlert(fragment.requireActivity(), message, okLabel, AlertType.ERROR, null)
    }

    override fun onResponseStatus(version: HttpBuffer, status: Int, reason: HttpBuffer) {
        val exchange = `target` as BufferedExchange
        synchronized(exchange) {
            // A new status line drops any content already buffered, so the body only ever belongs
            // to the latest status.
            exchange.responseContent?.reset()
            synchronized(exchange) {
                exchange.responseStatus = status
            }
        }
    }

    override fun accept(first: Any?, second: Any?) {
        when (`kind`) {
            26 -> {
                val client = first as ApiClient
                val completion = second as TaskSource
                val proxy = client.getServiceProxy() as ServiceProxy
                val request = `target` as ApiRequest?
                val parcel = Parcel.obtain()
                // Layout is the interface token, then a 0/1 presence flag, then the request only
                // when present. Transaction 1 is sent with flag 1 (one-way), so no reply parcel is
                // passed. The parcel is recycled even if transact throws.
                parcel.writeInterfaceToken(proxy.descriptor)
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                try {
                    proxy.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task is completed as soon as the one-way call is sent, without waiting on
                // the remote side.
                completion.setResult(null)
            }

            else -> {
                val completion = second as TaskSource
                val client = first as WalletClient
                val request = `target` as WalletRequest?
                val extras = client.getExtraArgs()
                extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = WalletCallbackStub(1, completion)
                try {
                    val service = client.getServiceProxy() as WalletServiceProxy
                    val parcel = Parcel.obtain()
                    // Two presence flags precede the request and the extras, then the callback
                    // binder, matching the one-way transaction 19 below.
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    parcel.writeInt(1)
                    request!!.writeToParcel(parcel, 0)
                    parcel.writeInt(1)
                    extras.writeToParcel(parcel, 0)
                    parcel.writeStrongBinder(callback)
                    try {
                        service.remote.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // A failed transaction is still reported through the same callback, so the
                    // completion source is not left pending.
                    callback.onResult(Status.e, null)
                }
            }
        }
    }

    override fun onAmountSelected(amount: String) {
        val fragment = `target` as ReplenishmentFragment
        // Shows the edit row and hides the add row, so only one of the two is visible after a
        // selection.
        fragment.additionalAmount = amount
        fragment.rlAdditionalEdit.visibility = View.VISIBLE
        fragment.tvPrepaidValue.setText("+" + CommonUtils.formatAmount(amount))
        fragment.tvAddtional.setText("+" + CommonUtils.formatAmount(amount))
        fragment.rlAdditionalAdd.visibility = View.GONE
        fragment.refreshSummary()
    }

    override fun onResponseHeader(name: HttpBuffer, value: HttpBuffer) {
        (`target` as BufferedExchange).onResponseHeader(name, value)
    }

    override fun getLeftWithMargin(view: View): Int {
        val margin = view.layoutParams as ItemLayoutParams
        // Left edge minus decoration inset minus left margin. Example: left 20, inset 4, margin 8
        // gives 8.
        return view.left - (view.layoutParams as ItemLayoutParams).decorInsets.left - margin.leftMargin
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val isSuccessful = response.rawResponse.isSuccessful
        val continuation = `target` as ResumableCall
        // A successful response resumes with its body, which may be null. Any non-success status
        // resumes with an HttpException wrapping the response.
        if (isSuccessful) {
            continuation.resumeWith(Result.success(response.body))
            return
        }
        val error = HttpException(response)
        continuation.resumeWith(Result.failure(error))
    }

    override fun onResponseContent(content: org.eclipse.jetty.io.a) {
        val exchange = `target` as BufferedExchange
        synchronized(exchange) {
            // The buffer is created lazily on the first content chunk, sized from bufferSize, and
            // reused for later chunks.
            if (exchange.responseContent == null) {
                exchange.responseContent = ByteArrayOutputStream(exchange.bufferSize)
            }
            content.j(exchange.responseContent)
        }
    }

    override fun onAcknowledged(dialog: DialogInterface) {
        when (`kind`) {
            4 -> {
                dialog.dismiss()
                (`target` as LoginActivity).onAlertClosed()
            }

            else -> {
                dialog.dismiss()
                (`target` as BackNavigableFragment).onBackButtonClicked()
            }
        }
    }

    override fun flushAndClose() {
        val cover = `target` as BufferedExchange
        // done runs even when onExpire throws, so the exchange is always finished.
        try {
            cover.onExpire()
        } finally {
            cover.done()
        }
    }

    /**
     * Kind 1 returns the stored instance itself. Other kinds build a new ServiceRepository on each
     * call.
     */
    override fun get(): Any? {
        when (`kind`) {
            1 -> return `target`
            else -> {
                val service = (`target` as DependencyProvider).get() as RemoteService
                return ServiceRepository(service)
            }
        }
    }

    override fun getParentStart(): Int {
        return (`target` as ListLayoutManager).getStartPadding()
    }

    override fun onException(e: Exception) {
        val exchange = `target` as BufferedExchange
        // done runs even when the exception handler throws.
        try {
            exchange.onException(e)
        } finally {
            exchange.done()
        }
    }

    override fun onRequestCompleted(responseCode: Int, error: Throwable?, body: ByteArray?) {
        val service = `target` as AnalyticsService
        val logger = service.logger
        // Only 200, 204 and 304 count as success; any other code is logged and processing stops.
        if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
            AnalyticsService.requireReady(logger)
            logger.warning.logWithArgs(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        if (error != null) {
            AnalyticsService.requireReady(logger)
            logger.warning.logWithArgs(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        val prefs = service.prefs
        AnalyticsService.requireActive(prefs)
        // Marked as retrieved before the body is checked, so an empty or unparsable body still
        // counts as retrieved.
        prefs.deepLinkRetrieved.set(true)
        if (body == null || body.isEmpty()) {
            AnalyticsService.requireReady(logger)
            logger.verbose.log("Deferred Deep Link response empty.")
            return
        }
        val text = String(body)
        try {
            val json = JSONObject(text)
            val deepLink = json.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                AnalyticsService.requireReady(logger)
                logger.verbose.log("Deferred Deep Link is empty.")
                return
            }
            val gclid = json.optString("gclid", "")
            val gbraid = json.optString("gbraid", "")
            val gadSource = json.optString("gad_source", "")
            val timestamp = json.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val helper = service.deepLinkHelper
            AnalyticsService.requireActive(helper)
            val helperService = helper.service as AnalyticsService
            if (!TextUtils.isEmpty(deepLink)) {
                val context = helperService.context
                // The link is used only if some activity can handle a VIEW intent for it;
                // otherwise the validation-failed warning is logged.
                val matches = context.packageManager
                    .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                if (matches != null && !matches.isEmpty()) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource)
                    }
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    service.eventLogger.logEvent("auto", "_cmp", bundle)
                    if (!TextUtils.isEmpty(deepLink)) {
                        try {
                            val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                            editor.putString("deeplink", deepLink)
                            // The double is stored as its raw bits in a long, so readers must
                            // convert it back with Double.fromBits. Example: the default 0.0 is
                            // stored as 0L.
                            editor.putLong("timestamp", timestamp.toRawBits())
                            // commit writes synchronously; if it fails, no broadcast is sent.
                            if (!editor.commit()) {
                                return
                            }
                        } catch (e: RuntimeException) {
                            val helperLogger = (helper.service as AnalyticsService).logger
                            AnalyticsService.requireReady(helperLogger)
                            helperLogger.error.logWithArg("Failed to persist Deferred Deep Link. exception", e)
                            return
                        }
                        val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                        val broadcastContext = helperService.context
                        // Below API 34 a plain broadcast is sent; from 34 on it carries
                        // BroadcastOptions.
                        if (Build.VERSION.SDK_INT < 34) {
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                        BroadcastHelper.sendBroadcast(
                            broadcastContext,
                            intent,
                            BroadcastHelper.configureOptions(BroadcastOptions.makeBasic()).toBundle()
                        )
                        return
                    }
                    return
                }
            }
            AnalyticsService.requireReady(logger)
            logger.warning.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
        } catch (e: JSONException) {
            AnalyticsService.requireReady(logger)
            logger.error.logWithArg("Failed to parse the Deferred Deep Link response. exception", e)
        }
    }

    override fun onComplete(task: Task<*>) {
        (`target` as CountDownLatch).countDown()
    }

    override fun onRequestCommitted() {
        (`target` as BufferedExchange).onRequestCommitted()
    }

    @Throws(UnsupportedEncodingException::class)
    override fun onResponseComplete() {
        try {
            (`target` as BufferedExchange).onResponseComplete()
        } finally {
            // Runs in finally so the completion flag is set and waiters are woken even if the
            // delegate's onResponseComplete throws. This mirrors onRequestComplete.
            val exchange = `target` as BufferedExchange
            synchronized(exchange) {
                exchange.responseCompleteDone = true
                exchange.allDone = exchange.allDone or exchange.requestCompleteDone
                if (exchange.allDone) {
                    exchange.disassociate()
                }
                (exchange as java.lang.Object).notifyAll()
            }
        }
    }

    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val mapper = `target` as ClassMapper
        val supertypes = (current as ClassNode).getTypeConstructor().getSupertypes()
        val result = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (type in supertypes as Iterable<TypeNode>) {
            // Only supertypes whose classifier is a ClassNode are kept. Each is mapped through the
            // mapper, and the class itself is used when the mapper returns null.
            val classifier = type.getConstructor().getDeclarationDescriptor()
            val original = classifier?.getOriginal()
            val classNode = original as? ClassNode
            var mapped: ClassNode? = null
            if (classNode != null) {
                mapped = mapper.map(classNode)
                if (mapped == null) {
                    mapped = classNode
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun onResponseHeaderComplete() {}

    override fun visit(name: Identifier, value: Any?) {
        val header = `target` as HeaderReader
        val text = name.asString()
        if ("version" == text) {
            // version is kept only when it is an IntArray; any other value is ignored.
            if (value is IntArray) {
                header.version = value
                return
            }
        } else if ("multifileClassName" == text) {
            // A non-string value clears multifileClassName to null.
            header.multifileClassName = if (value is String) value else null
        }
    }

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) {}

    override fun onFailure(call: ApiCall, t: Throwable) {
        (`target` as ResumableCall).resumeWith(Result.failure(t))
    }

    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        val text = name.asString()
        // "data" and "filePartClassNames" use collector mode 0, "strings" uses mode 1, and every
        // other array is skipped.
        if ("data" != text && "filePartClassNames" != text) {
            if ("strings" == text) {
                return StringArrayCollector(this, 1)
            }
            return null
        }
        return StringArrayCollector(this, 0)
    }

    override fun visitEnum(name: Identifier, enumClass: ClassIdentifier, entryName: Identifier) {}

    override fun getParentEnd(): Int {
        val layoutManager = `target` as ListLayoutManager
        // Example: extent 1080 with end padding 24 gives 1056.
        return layoutManager.extent - layoutManager.getEndPadding()
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier): ArgumentVisitor? {
        return null
    }

    override fun onConnectionFailed(e: Throwable) {
        val exchange = `target` as BufferedExchange
        try {
            // done runs even when the failure handler throws.
            exchange.onConnectionFailed(e)
        } finally {
            exchange.done()
        }
    }

    override fun onRetry() {}

    override fun getChildAt(index: Int): View? {
        return (`target` as ListLayoutManager).getChildAtIndex(index)
    }

    companion object {
        @JvmStatic
        fun create(instance: Any?): DispatchWrapper? {
            // A null instance goes to ErrorThrower.raise; null is returned only if that call
            // returns.
            if (instance != null) {
                return DispatchWrapper(1, instance)
            }
            ErrorThrower.raise("instance cannot be null")
            return null
        }
    }
}
