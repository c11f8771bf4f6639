/*
 * Routes dropdown, amount and dialog callbacks to the screen held in `target`, with the integer
 * `kind` choosing the behaviour. For kind 17, a dropdown pick for the third security question is
 * checked against the other two: a duplicate raises a warning and the previous pick is restored
 * later, and a new pick is stored. Dialog clicks dismiss the dialog and then notify either the
 * login screen (kind 4) or a fragment. `target` is cast without checks, so its type must match
 * `kind`.
 */
package unnamed

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import unnamed.DataSource as DataSourceType

/**
 * Shared callback object; `kind` selects which behaviour the callbacks run and `target` holds their subject.
 */
class DispatchWrapper(
    @JvmField val `kind`: Int,
    @JvmField var `target`: Any?
) : CacheListener, ConfirmCallback {

    override fun onDropDownItemDetail(key: String?, value: Any?) {
        when (`kind`) {
            17 -> {
                val fragment = `target` as SecurityQuestionsFragment
                // Does nothing once the fragment is detached; `requireActivity` below would throw
                // otherwise.
                if (fragment.isAdded) {
                    AppLogger.log("valueLength", "Started" + value.toString().length, "SecurityQuestionsFragment")
                    if (value != null && (value == fragment.spinnerSecQuestionOne?.getSelectedValue() ||
                                value == fragment.spinnerSecQuestionTwo?.getSelectedValue())
                    ) {
                        // The question is already chosen in another dropdown: warn and restore the previous one.
                        if (fragment.mActivity != null) {
                            // Missing labels give empty strings rather than null.
                            val message = StringResources.labels?.optString("different_security_question") ?: ""
                            val okLabel = StringResources.labels?.optString("global_ok") ?: ""
                            CsBaseActivity.showAlert(
                                fragment.requireActivity(),
                                message,
                                okLabel,
                                AlertType.INFO,
                                DialogCallback(10)
                            )
                        }
                        val previous = fragment.selectedQuestionThree
                        if (previous != null) {
                            // The restore task runs 200 ms later on the main thread and receives
                            // the previous pick.
                            Handler(Looper.getMainLooper()).postDelayed(QuestionResetTask(fragment, previous, 2), 200L)
                        }
                        AppLogger.log("valueLength", "Ended", "SecurityQuestionsFragment")
                    } else {
                        // The answer is cleared only when the question actually changes, so
                        // picking the same question again keeps the typed answer.
                        if (value != null && value != fragment.selectedQuestionThree) {
                            fragment.etSecAnswerThree?.setText("")
                        }
                        // A null value is stored as an empty string but still counts as selected.
                        fragment.selectedQuestionThree = value?.toString() ?: ""
                        fragment.isQuestionThreeSelected = true
                    }
                    // The save button is recomputed after either branch.
                    fragment.updateSaveButtonState()
                }
            }

        }
    }

    override fun onDropDownItemSelected(position: Int, code: String?) {
        when (`kind`) {
            // Kind 17 ignores position picks and does its work in the detail callback.
            17 -> {}

        }
    }

    /**
     * `kind` is not checked here, so `target` must be a PlansPaymentsFragment.
     */
    fun onAmountSelected(amount: String) {
        val fragment = `target` as PlansPaymentsFragment
        fragment.additionalAmount = amount
        fragment.rlAdditionalEdit.visibility = View.VISIBLE
        fragment.tvPrepaidValue.setText("+" + AppUtils.formatAmount(amount))
        fragment.tvAddtional.setText("+" + AppUtils.formatAmount(amount))
        fragment.rlAdditionalAdd.visibility = View.GONE
        fragment.updateTotals()
    }

    override fun onDialogClick(dialog: DialogInterface) {
        when (`kind`) {
            4 -> {
                dialog.dismiss()
                (`target` as LoginActivity).onAlertClosed()
            }

            else -> {
                dialog.dismiss()
                (`target` as BaseFragment).onBackButtonClicked()
            }
        }
    }
}
