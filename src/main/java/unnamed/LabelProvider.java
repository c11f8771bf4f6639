/*
 * Returns a label string, using the given Context to build it.
 */
package unnamed;

import android.content.Context;

public interface LabelProvider {
   String getLabel(Context context);
}
