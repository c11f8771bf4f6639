package unnamed;

import java.util.ArrayList;

/**
 * Callback that receives either a result list with its NestedDescriptor or a ResultError, and also
 * holds a shared IntegerAdapters constant.
 */
public interface ResultListener {

	IntegerAdapters DEFAULT = new IntegerAdapters(27);

	void onResult(NestedDescriptor nestedDescriptor, ArrayList results);

	void onError(ResultError error);
}
