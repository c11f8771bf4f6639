package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment
import com.rentatro.njezpass.presentation.base.MainActivity

/**
 * The rows of the contact-us screen, by code: 0 service request (its drop-down lists are loaded
 * first when missing), 1 previous requests (by date for an account, by request number or plate
 * for a guest), 2 customer service centers, 3 contact by mail, 4 live support (the chat when it is
 * open or running, otherwise the availability message), 5 the customer service number, 6 the
 * violation inquiry number.
 */
class ContactUsMenuClickListener(private val fragment: ContactUsFragment, private val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            0 -> if (DropDownData.dynamicPageLoad == null) {
                // The form opens once the lists have arrived (onDynamicCacheLoaded).
                fragment.loadingActive = true
                fragment.loadDynamicCache()
            } else {
                fragment.openServiceRequest()
            }
            1 -> show(if (fragment.isLoggedIn) PreviousRequestsFragment() else GuestPreviousRequestsFragment(), "ViewServiceRequestFragment")
            2 -> show(CustomerServiceCentersFragment(), "CustomerServiceCentersFragment")
            3 -> show(ContactByEmailFragment(), "ContactByEmailFragment")
            4 -> if (fragment.chatService?.isChatConnected() == true || AppUtils.cardLabel == "enableChat") {
                val chat = ChatTranscriptFragment()
                chat.arguments = Bundle().apply {
                    putString("account_number", fragment.accountNumber)
                    putString("username", fragment.chatUsername)
                    putString("firstName", fragment.firstName)
                    // "ENU" is English ("en"), any other language Spanish ("es").
                    putString("userLanguage", if (AppConfig.language == "ENU") "en" else "es")
                    putBoolean("isFromContactUsFragment", true)
                }
                show(chat, "ChatTranscriptFragment")
            } else {
                fragment.showChatAvailability()
            }
            5 -> dial("1-800-555-0100")
            else -> dial("1-800-555-0101")
        }
    }

    /** Signed in, the screen opens over the tabs; as a guest it replaces the contact-us screen. */
    private fun show(next: Fragment, tag: String) {
        val activity = fragment.activity
        if (activity is MainActivity) {
            activity.showDetailsFragment(next, tag, true)
        } else {
            fragment.replaceFragment(R.id.frameLayout, next, tag, true)
        }
    }

    private fun dial(number: String) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
