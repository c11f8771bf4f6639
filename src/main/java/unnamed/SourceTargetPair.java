package unnamed;

/**
 * Pairs a data source with a data sink and offers only the two accessors.
 */
public interface SourceTargetPair {
    DataSource getSource();

    DataSink getTarget();
}
