/*
 * Base for FAQ fragments: the final onCreate builds a FaqPresenter whose view is a FaqApiCallback
 * that points back at this fragment. Subclasses override showFaqs, which does nothing by default.
 */
package unnamed

import android.os.Bundle

import com.rentatro.njezpass.entities.faqs.GetFaqModel

abstract class FaqBaseFragment : BaseFragment(), PopCurrentable {

     var presenter: FaqPresenter? = null


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FaqPresenter().apply {
            view = FaqApiCallback().apply {
                this.view = this@FaqBaseFragment
            }
        }

    }
    open fun showFaqs(response: GetFaqModel.PresentationModel) {
    }
}
