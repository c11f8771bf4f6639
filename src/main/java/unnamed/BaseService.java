/*
 * Abstract base for Android services that adds only DEFAULT_FLAGS, fixed at zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAGS = 0;
}
