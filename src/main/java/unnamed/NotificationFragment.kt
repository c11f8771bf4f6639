/*
 * Loads alert messages as soon as the fragment is created, provided the network is available, and
 * lists them in a RecyclerView whose adapter shares the notifications list. onNotificationsLoaded
 * keeps the messages not marked deleted, recounts the app-wide unread counter, refreshes the
 * badge, and then refreshes the adapter and the empty state. onErrorResponse shows the error and
 * switches to the no-data label. onRetry removes the entry at selectedPosition.
 * updateAccessibility runs after loading and on each resume; it blocks focus inside the list and
 * moves focus to the toolbar title.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.notification.Messages
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.util.ArrayList
import unnamed.TypedCallbackHolder as ItemActionCallback

class NotificationFragment : BaseAlertFragment() {

    lateinit var recycleNotification: RecyclerView
    var toolbarTitle: CMTextView? = null
    lateinit var txtNoData: CMTextView
    lateinit var adapter: ItemListener
    /**
     * The adapter is given this same list, so adding or removing entries here and then notifying
     * the adapter is how the screen changes.
     */
    @JvmField val notifications: ArrayList<Messages>? = ArrayList()
    /**
     * -1 means no entry is selected, and onRetry then leaves the list alone.
     */
    var selectedPosition = -1

    override fun getResourceId(): Int {
        return R.layout.fragment_notification
    }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         setHasOptionsMenu(true)
         // The fetch starts in onCreate, before init creates the adapter, so onNotificationsLoaded
         // checks whether the adapter exists before notifying it.
         if (AppUtils.isNetworkAvailable(mActivity!!)) {
             showProgressDialog()
             fetchAlertMessages()
         } else {
             CsBaseActivity.showErrorDialog(
                 requireActivity(),
                 StringResources.stringsJson?.optString("global_check_connection") ?: "",
                 StringResources.stringsJson?.optString("global_ok") ?: "",
                 AlertType.ERROR,
                 null
             )
         }
    }

    /**
     * Touches the lateinit views bound in init, so it must not run before init.
     */
    fun updateEmptyState() {
        if (!notifications.isNullOrEmpty()) {
            txtNoData.visibility = View.GONE
            recycleNotification.visibility = View.VISIBLE
        } else {
            txtNoData.visibility = View.VISIBLE
            recycleNotification.visibility = View.GONE
        }
    }

    override fun hideProgress2() {
    }
    override fun init(view: View) {
        recycleNotification = ViewLabelUtils.findView(view, R.id.recycle_notification) as RecyclerView

        toolbarTitle =view.findViewById(R.id.toolbar_title)
        toolbarTitle?.requestFocus()
        toolbarTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        txtNoData = view.findViewById(R.id.txt_no_data_found)
        txtNoData.text = StringResources.stringsJson?.optString("global_no_result_found") ?: ""

        toolbarTitle?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        toolbarTitle?.text = StringResources.stringsJson?.optString("global_notification") ?: ""

        recycleNotification.layoutManager = LinearLayoutManager(mActivity)

        txtNoData.apply {

            text = StringResources.stringsJson?.optString("global_no_result_found") ?: ""

        }

        // Built over the notifications list, so it shows whatever onNotificationsLoaded appends.
        adapter = ItemListener(notifications, mActivity!!, ItemActionCallback(6, this), 1)

        recycleNotification.adapter = adapter

        // Created with the recycler view and the activity; the returned object is not kept.
        SwipeActionCallback(this,mActivity, recycleNotification)
    }

     /**
      * Example: with three entries and selectedPosition 1, the second entry is removed, the
      * adapter animates that single removal and the list stays visible.
      */
     override fun onRetry() {
        if (selectedPosition != -1) {
            if (!notifications.isNullOrEmpty()) {
                notifications.removeAt(selectedPosition)
                adapter.notifyItemRemoved(selectedPosition)
                updateEmptyState()
            }
        }
    }

    override fun onNotificationsLoaded( model: NotificationModel.PresentationModel) {
        hideProgressDialog()

        view?.findViewById<CMTextView>(R.id.toolbar_title)
        updateAccessibility()
        // Reset before the loop so the count reflects only this response.
        NJEZPassApplication.unreadNotificationCount=0;

        model.notificaitonList?.let {
            for (message in it) {
                // Messages whose isDeleted is "y" in any case are skipped; a null isDeleted does
                // not match, so those messages are kept.
                if (!"y".equals( message.isDeleted, true)) {
                    notifications?.add(message)
                }
                // The unread count checks every message in the response, including the deleted
                // ones skipped above.
                if ("n".equals(  message.isViewed, true)) {
                    NJEZPassApplication.unreadNotificationCount++
                }
            }
            (mActivity as MainActivity).updateNotificationBadge()
        }

        // Guards against a response that arrives before init has created the adapter.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        updateEmptyState()
    }

    override fun onErrorResponse(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        mActivity?.showErrorResponse(responce)
        // txtNoData is bound in init alongside the recycler view, so it is available whenever this
        // check passes.
        if (::recycleNotification.isInitialized) {
            recycleNotification.visibility = View.GONE
            txtNoData.visibility = View.VISIBLE
            return
        }
        recycleNotification = view?.findViewById(R.id.recycle_notification) ?: recycleNotification
    }

    /**
     * The locals are looked up from the current view and shadow the fields, so nothing happens
     * once the view is gone.
     */
    fun updateAccessibility() {
        val toolbarTitle: CMTextView? = view?.findViewById(R.id.toolbar_title)
        val recycleNotification: RecyclerView? = view?.findViewById(R.id.recycle_notification)

        recycleNotification?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        toolbarTitle?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        if (toolbarTitle != null) {
            // Two requests on the title: one after 800 ms and one on the next message-queue pass.
            toolbarTitle.postDelayed(DispatchRunnable(20, this, toolbarTitle), 800L)
        }

        if (toolbarTitle != null) {
            toolbarTitle.post(ViewFocusRunnable(toolbarTitle, 8))
        }
    }

    override fun onResume() {
        super.onResume()
        updateAccessibility()
    }

}
