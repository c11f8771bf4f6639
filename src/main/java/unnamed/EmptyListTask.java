/*
 * ListTask whose getEmptyItems returns EmptyList.a and whose constructor only forwards both
 * arguments.
 */
package unnamed;

import java.util.List;

public final class EmptyListTask extends ListTask {

    @Override
    public final List getEmptyItems() {
        return EmptyList.a;
    }

    public EmptyListTask(BaseTrigger itemQueryInfo, ListSource taskSource) {
        super(itemQueryInfo, taskSource);
    }
}
