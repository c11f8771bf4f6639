/*
 * Holds trace settings in final fields: style, maximum trace size, auto-trace list and filters.
 * They are copied from a builder, or the list and filters are given directly and style and size
 * are set to zero.
 */
package unnamed;

public final class ConfigSnapshot {
  public final String[] autoTraceList;
  public final TraceFilter[] filters;
  public final int maxTraceSize;
  public final int traceStyle;

  public ConfigSnapshot(ConfigBuilder builder) {
    traceStyle = builder.traceStyle;
    maxTraceSize = builder.maxTraceSize;
    autoTraceList = builder.autoTraceList;
    filters = builder.filters;
  }

  /**
   * The arrays are stored as given and are not copied.
   */
  public ConfigSnapshot(String[] autoTraceList, TraceFilter[] filters) {
    this.traceStyle = 0;
    this.maxTraceSize = 0;
    this.autoTraceList = autoTraceList;
    this.filters = filters;
  }
}
