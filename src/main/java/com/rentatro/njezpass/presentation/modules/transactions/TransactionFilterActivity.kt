/*
 * Hosts the transaction filter page in the common layout, handing the launching intent's extras to
 * that page unchanged as its arguments.
 */
package com.rentatro.njezpass.presentation.modules.transactions

import com.rentatro.ezpassnj.R
import unnamed.CsBaseActivity
import unnamed.TransactionFilterFragment

class TransactionFilterActivity : CsBaseActivity() {

    override fun getLayoutId() = R.layout.activity_common

    override fun initViews() {
        val fragment = TransactionFilterFragment()
        fragment.arguments = intent.extras
        addFragment(R.id.frameLayout, fragment, "TransactionFilterFragment", false)
    }
}
