/*
 * Result list that passes its snapshots and a CallbackWrapper around the callback to the base
 * class, while also keeping the raw callback.
 */
package unnamed;

import java.util.List;

public final class ObservableResultList extends BaseResultList {
  public final ResultCallback listener;

  public ObservableResultList(List snapshots, ResultCallback resultCallback) {
    super(snapshots, new CallbackWrapper(26, resultCallback));
    this.listener = resultCallback;
  }
}
