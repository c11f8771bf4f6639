/*
 * Builds the guest "More" menu. init binds eight text rows and a feedback button, gives each a
 * translated label, and attaches a MenuClickListener with a distinct index from 0 to 8. It also
 * shows a fixed version text. Each time init runs, it writes is_logged_in as false to the shared
 * preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class GuestMoreFragment : BaseFragment() {
    /**
     * These fields are assigned in init. The !! after each lookup throws if the layout lacks that
     * id.
     */
    var faqs: CMTextView? = null
    var contactUs: CMTextView? = null
    var tollFacilities: CMTextView? = null
    var termsConditions: CMTextView? = null
    var messagesAlerts: CMTextView? = null
    var privacyPolicy: CMTextView? = null
    var termsOfUse: CMTextView? = null
    var thirdPartyLicenses: CMTextView? = null


    override fun getResourceId(): Int = R.layout.fragment_guest_more

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.text =
            StringResources.translations?.optString("login_more") ?: ""
        faqs = view.findViewById(R.id.tv_faqs)
        faqs!!.text = StringResources.translations?.optString("more_faqs") ?: ""

        contactUs = view.findViewById(R.id.tv_contact_us)
        contactUs!!.text = StringResources.translations?.optString("more_contact_us") ?: ""

        tollFacilities = view.findViewById(R.id.tv_toll_facilities_plazza)
        tollFacilities!!.text = StringResources.translations?.optString("global_toll_facilities") ?: ""

        termsConditions = view.findViewById(R.id.tv_terms_conditions)
        termsConditions!!.text = StringResources.translations?.optString("more_terms_conditions") ?: ""

        messagesAlerts = view.findViewById(R.id.tv_messages_alerts)
        messagesAlerts!!.text = StringResources.translations?.optString("more_messages_alerts_terms_of_use") ?: ""

        thirdPartyLicenses = view.findViewById(R.id.tv_third_party_license_notices)
        thirdPartyLicenses!!.text = StringResources.translations?.optString("global_third_party_licences_notices") ?: ""

        privacyPolicy = view.findViewById(R.id.tv_privacy_policy)
        privacyPolicy!!.text = StringResources.translations?.optString("global_privacy_policy") ?: ""

        termsOfUse = view.findViewById(R.id.tv_terms_of_use)
        termsOfUse!!.text = StringResources.translations?.optString("global_terms_of_use") ?: ""


        // mActivity!! throws when no activity is attached. commit writes synchronously on the
        // calling thread and returns whether it succeeded; that result is not checked here.
        val mSharedPref: SharedPreferences = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        val et = mSharedPref.edit()
        et.putBoolean("is_logged_in", false)
        et.commit()

        // The FAQ row's spoken label comes from a different key than its visible text.
        faqs?.setContentDescription(StringResources.translations?.optString("frequently_asked_questions") ?: "")

        // The index is the only thing that tells these listeners apart, so keep each row's number
        // when moving rows. It does not follow the assignment order above: licenses take 5 and
        // privacy policy 6.
        faqs?.setOnClickListener(MenuClickListener(this, 0))
        contactUs?.setOnClickListener(MenuClickListener(this, 1))
        tollFacilities?.setOnClickListener(MenuClickListener(this, 2))
        termsConditions?.setOnClickListener(MenuClickListener(this, 3))
        messagesAlerts?.setOnClickListener(MenuClickListener(this, 4))
        thirdPartyLicenses?.setOnClickListener(MenuClickListener(this, 5))
        privacyPolicy?.setOnClickListener(MenuClickListener(this, 6))
        termsOfUse?.setOnClickListener(MenuClickListener(this, 7))

        // Looked up as a Button, unlike the text rows; it takes index 8.
        view.findViewById<Button>(R.id.tv_feedback).text = StringResources.translations?.optString("more_feedback") ?: ""
        view.findViewById<Button>(R.id.tv_feedback).setOnClickListener(MenuClickListener(this, 8))

        // The version text is a fixed literal, not read from package info, so it must be edited by
        // hand.
        view.findViewById<CMTextView>(R.id.tvAppVersion).setText("v 1.18.6 (147)")
        view.findViewById<CMTextView>(R.id.tvAppVersion).setVisibility(View.VISIBLE)
    }
}
