/*
 * Hosts the toll violation bill page and builds that page's arguments from the launch extras.
 * Results of the payment data request are passed on to the payment and verification fragments that
 * are attached. Back presses go first to the top fragment, unless the chat flag is set. A success
 * message stays on screen while the session is active.
 */
package com.rentatro.njezpass.presentation.modules.violations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rentatro.ezpassnj.R
import com.google.android.gms.common.api.Status
import unnamed.AvrpVerificationFragment
import unnamed.CsBaseActivity
import unnamed.BaseFragment
import unnamed.PaymentMethodFragment
import unnamed.PaymentsUtil
import unnamed.TollViolationBillFragment

class ViolationsActivity : CsBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_common
    override fun initViews() {
        val fragment = TollViolationBillFragment()
        val bundle = Bundle()
        // A guest launch sets isFromLoginViolations to false. Any other launch sets it to true and
        // copies "Vrp" into isComingFrom. With no extras at all, only isFromLoginViolations true
        // is set.
        if (intent.extras != null && intent.extras!!.getBoolean("isFromGuestScreen")) {
            bundle.putBoolean("isFromLoginViolations", false)
        } else {
            bundle.putBoolean("isFromLoginViolations", true)
            if (intent.extras != null) {
                bundle.putBoolean("isComingFrom",intent.extras?.getBoolean("Vrp", false)!!)
            }
        }
        // This check runs last, so a payment-plan launch always ends with isFromLoginViolations
        // false, even if the branch above set it to true. It also adds the guest and AVRP flags.
        if (intent.extras != null && intent.extras!!.getBoolean("isVRPPaymentPlan")) {
            bundle.putBoolean("isFromLoginViolations", false)
            bundle.putBoolean("isFromGuestViolations", true)
            bundle.putBoolean("isFromAvrp", true)
        }
        fragment.arguments = bundle
        addFragment(R.id.frameLayout, fragment, "LoginViolationsFragment", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        // Only the top-level fragments of this manager are checked, not nested
                        // child fragments. Each matching fragment gets the same result, and any
                        // others never see it.
                        for (fragment in supportFragmentManager.fragments) {
                            if (fragment is PaymentMethodFragment || fragment is AvrpVerificationFragment) {
                                fragment.onActivityResult(requestCode, resultCode, data)
                            }
                        }
                    }
                } else if (resultCode == 1) {
                    // Result code 1: the resolution failed and the intent carries a Status extra
                    val resolution = resultCode
                    data?.let {
                        val status = it.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (!isChatEnabled) {
                val fragList = supportFragmentManager.fragments
                if (fragList.isNotEmpty()) {
                    val frag = fragList[fragList.size - 1]
                    // The top fragment is the last one in the manager's list. A false return from
                    // its onBackPressed uses up the press, so the activity neither pops nor
                    // finishes.
                    if (frag is BaseFragment && !frag.onBackPressed()) {
                        return
                    }
                }
            }
            val tag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            // While the session is active, Back on the success message does nothing.
            if ("SuccessMsgFragment" == tag && isSessionActive) {
                return
            }
        }
        super.onBackPressed()
    }

}
