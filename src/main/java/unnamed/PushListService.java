/*
 * Declares a Binder-style remote interface with one call that delivers a list of push times.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PushListService extends IInterface {
    public abstract void pushList(List pushTimes) throws RemoteException;
}
