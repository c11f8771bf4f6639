/*
 * Declares factory operations that build annotated values, filters, mappers and readers, plus a
 * Delivery that joins two parts.
 */
package unnamed;

public interface ValueFactory extends FactoryContext {

    AnnotatedTypeBase makeValue(ValueKey key);

    FactoryOptions getOptions();

    AnnotatedTypeBase makeFilter(FilterType type);

    AnnotatedTypeBase makeMapper(Property property);

    AnnotatedTypeBase makeReader(Property property);

    Delivery makeDelivery(DeliveryPart lhs, DeliveryPart rhs);
}
