package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back handling of the payment-methods list when it was opened from Settings: back takes the
 * fragment stack down to its first entry (PaymentMethodsHierarchyFragment.onBackPressed).
 */
class PaymentHierarchyBackPressedCallback(val fragment: PaymentMethodsHierarchyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}
