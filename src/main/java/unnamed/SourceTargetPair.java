/*
 * Pairs an okio Source to read from with a DataSink target.
 */
package unnamed;

import okio.Source;

public interface SourceTargetPair {
    Source getSource();

    DataSink getTarget();
}
