/*
 * ViewModel holding a LinkedHashMap whose iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

public final class OrderedEntryStore extends ViewModel {
   public final LinkedHashMap orderedEntries = new LinkedHashMap();
}
