package unnamed

import androidx.viewpager.widget.ViewPager
import com.rentatro.apollo.ui.CMStepView

/** Keeps a wizard's step indicator ([stepView]) on the page the pager shows ([kind] 0). */
class PageChangeListener(private val kind: Int, private val stepView: CMStepView) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (kind == 0) stepView.currentStep = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
