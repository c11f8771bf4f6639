/*
 * Builds the More menu screen. init binds each row to a MoreClickListener, giving it the fragment
 * and a per-row integer code from 0 to 12, and fills every label from localized strings. The
 * statements row gets a listener only when a feature-flag string allows it; otherwise the row is
 * dimmed and disabled. onResume schedules two ViewFocusRunnable tasks on the toolbar title each
 * time the screen resumes.
 */
package unnamed

import unnamed.StringResources.getLabel as getLOCALIZE
import android.view.View
import android.widget.Button
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.BaseFragment

class MoreFragment : BaseFragment() {

    var privacyPolicyView: CMTextView? = null
    /**
     * Late-initialised in init, so it must not be touched before init runs.
     */
    lateinit var tvStatements: CMTextView

    override fun getResourceId(): Int = R.layout.fragment_more

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.text = getLOCALIZE("login_more")

        tvStatements = view.findViewById(R.id.tv_statements)

        // Code 5 is tied to the correspondence row; the codes are not in view order.
        view.findViewById<View>(R.id.tv_correspondence)
            .setOnClickListener(MoreClickListener(this, 5))

        view.findViewById<View>(R.id.tv_faqs)?.contentDescription =
            getLOCALIZE("frequently_asked_questions")

        view.findViewById<View>(R.id.tv_faqs).setOnClickListener(MoreClickListener(this, 8))
        view.findViewById<View>(R.id.tv_contact_us)
            .setOnClickListener(MoreClickListener(this, 9))
        view.findViewById<View>(R.id.tv_settings).setOnClickListener(MoreClickListener(this, 10))
        view.findViewById<View>(R.id.tv_toll_facilities)
            .setOnClickListener(MoreClickListener(this, 11))
        view.findViewById<View>(R.id.tv_terms_conditions)
            .setOnClickListener(MoreClickListener(this, 12))
        view.findViewById<View>(R.id.tv_messages_alerts).setOnClickListener(MoreClickListener(this, 0))
        view.findViewById<View>(R.id.tv_third_party_license_notices)
            .setOnClickListener(MoreClickListener(this, 1))

        view.findViewById<View>(R.id.tv_logout).setOnClickListener(MoreClickListener(this, 2))
        view.findViewById<View>(R.id.tv_feedback).setOnClickListener(MoreClickListener(this, 3))
        privacyPolicyView = view.findViewById(R.id.tv_privacy_policy)

        // Statements stay available unless the session flags hold anything but '1' at their index.
        val statementHistory = FeatureFlag.STATEMENT_HISTORY
        val flags = AppConfig.featureFlags
        // For example, if flags are "1101" and STATEMENT_HISTORY.value is 2, then flags[2] is '0'
        // and statements are disabled. Null flags, or a string whose length is at most the index,
        // such as "11" for index 2, leave statements enabled.
        val statementsEnabled = !(flags != null && flags.length > statementHistory.value &&
            '1' != flags[statementHistory.value])

        if (statementsEnabled) {
            tvStatements.setOnClickListener(MoreClickListener(this, 4))
        } else {
            // The disabled row gets no click listener, so code 4 is never registered in this case.
            tvStatements.isEnabled = false
            tvStatements.alpha = 0.5f
        }

        // The app version label is always hidden on this screen.
        view.findViewById<CMTextView>(R.id.tvAppVersion).visibility = View.GONE

        privacyPolicyView?.setOnClickListener(MoreClickListener(this, 6))
        view.findViewById<View>(R.id.tv_terms_of_use).setOnClickListener(MoreClickListener(this, 7))

        // The feedback view is read as a Button here, so the layout must declare it as a Button or
        // subclass, or this cast throws.
        view.findViewById<Button>(R.id.tv_feedback).text = getLOCALIZE("more_feedback")
        view.findViewById<CMTextView>(R.id.tv_logout).text = getLOCALIZE("more_logout")
        view.findViewById<CMTextView>(R.id.tv_messages_alerts).text = getLOCALIZE("more_messages_alerts_terms_of_use")
        view.findViewById<CMTextView>(R.id.tv_terms_conditions)
            .text = getLOCALIZE("more_terms_conditions")
        view.findViewById<CMTextView>(R.id.tv_settings).text = getLOCALIZE("global_settings")
        view.findViewById<CMTextView>(R.id.tv_toll_facilities)
            .text = getLOCALIZE("global_toll_facilities")
        view.findViewById<CMTextView>(R.id.tv_contact_us).text = getLOCALIZE("more_contact_us")
        view.findViewById<CMTextView>(R.id.tv_faqs).text = getLOCALIZE("more_faqs")
        view.findViewById<CMTextView>(R.id.tv_correspondence).text = getLOCALIZE("correspondence")
        tvStatements.text = getLOCALIZE("global_statements")
        privacyPolicyView?.text = getLOCALIZE("global_privacy_policy")
        view.findViewById<CMTextView>(R.id.tv_terms_of_use)
            .text = getLOCALIZE("global_terms_of_use")
        view.findViewById<CMTextView>(R.id.tv_third_party_license_notices)
            .text = getLOCALIZE("global_third_party_licences_notices")
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment has no view; otherwise code 7 runs on the next message-loop
        // pass and code 6 runs 600 ms later.
        view?.findViewById<CMTextView>(R.id.toolbar_title)?.run {
            postDelayed(ViewFocusRunnable(this, 6), 600L)
            post(ViewFocusRunnable(this, 7))
        }
    }
}
