/*
 * Abstract Spannable base with no members; concrete subclasses must implement Spannable's abstract
 * methods.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
