/*
 * Decides whether a nested descriptor is accepted under a given filter context.
 */
package unnamed;

public interface ElementFilter {
  boolean accept(NestedDescriptor descriptor, FilterContext context);
}
