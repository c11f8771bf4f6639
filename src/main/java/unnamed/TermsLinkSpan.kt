package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * Link inside a text of the communication-preferences screen: [kind] 0 opens the messages-and-alerts
 * terms of use, 1 opens the push opt-out ("reset all devices") screen, as the matching clicks of
 * [CommunicationPrefsClickListener] do.
 */
class TermsLinkSpan(private val fragment: CommunicationPreferencesFragment, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommunicationPrefsClickListener(fragment, if (kind == 0) 0 else 2).onClick(widget)
    }
}
