/*
 * A sign-up container screen whose only work is to place an AddPaymentMethodFragment, with this
 * fragment as its listener, into the payment_main_frame slot.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.rentatro.ezpassnj.R

class AddPaymentMethodMainFragment : SignUpBaseFragment(){

    override fun getResourceId(): Int = R.layout.fragment_add_payment_method_main
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = AddPaymentMethodFragment().apply { listener = this@AddPaymentMethodMainFragment }
        replaceFragment(R.id.payment_main_frame, fragment,"AddPaymentMethodFragment", false)
    }

    override fun init(view: View) {
    }
}
