package com.rentatro.njezpass.presentation.modules.signup

import com.rentatro.ezpassnj.R
import unnamed.BaseActivity
import unnamed.SignUpActivityBase
import unnamed.SignUpFlowState
import unnamed.SignUpLandingFragment
import unnamed.SignUpStepsFragment

class SignUpActivity : BaseActivity() {
    var signUpFlag: Boolean = false
    val tag: String = ""
    override fun getLayoutId(): Int = R.layout.activity_signup
     var sessionState = SignUpFlowState()

    override fun initViews() {
        addFragment(R.id.frame_sign_up, SignUpLandingFragment(), "SignUpLandingFragment", false)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val tag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            // Back does nothing while the success message is on top and a session is active.
            if ("SuccessMsgFragment" == tag && isSessionActive) {
                return
            }
            if ("SignUpStepsFragment" == tag) {
                // Inside the steps pager, step back one page instead of leaving the screen
                (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
                    // With no pager the position counts as 0, so back falls through to the default
                    // handling.
                    val position = if(it.viewPager != null) it.getPager().currentItem else 0
                    if (position > 0) {
                        val pageable = supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment
                        val pager = pageable.getPager()
                        var currentIndex = pager.currentItem
                        val page = pageable.pagerAdapter?.getFragment(currentIndex)
                        (page as SignUpActivityBase).onBackPressed()
                        if (currentIndex != 0) {
                            pager.currentItem = --currentIndex
                        }
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fresh state on destroy keeps sign-up data from carrying into the next instance.
        sessionState = SignUpFlowState()
    }

    fun goToNextStep() {
        (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
            var position = it.getPager().currentItem
            val adapter = it.getPager().adapter?.count
            if (adapter != null) {
                // The last page never advances. With 3 pages, position 2 stays put.
                if (position != adapter-1) {
                    it.getPager().currentItem = ++position
                }
            }
        }
    }

    fun goToStep(step: Int) {
        (supportFragmentManager.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment).let {
            val adapter = it.getPager().adapter?.count
            // Steps at or past the page count are ignored. A null adapter counts as 0 pages, so
            // nothing moves.
            if (step < (adapter ?: 0)) it.getPager().currentItem = step
        }
    }
}
