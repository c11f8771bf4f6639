/*
 * Serializes Number values as JSON numbers, picking the generator call from the runtime type. For
 * properties whose format asks for string shape, it hands over to a NumberStringSerializer
 * instead.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberSerializer extends StringifyingSerializer implements ContextualSerializer {
    public static final NumberSerializer INSTANCE = new NumberSerializer(Number.class);

    public NumberSerializer(Class cls) {
        super(cls);
    }

    @Override
    public final JsonSerializer createContextual(SerializerProvider serializerProvider, BeanProperty beanProperty) {
        StringifyingSerializer serializer = this;
        Class cls = this.handledType;
        // The property's configured format decides the serializer; with no format, or a shape
        // other than STRING, this instance is returned.
        FilterSchema format = SerializerBase.getFilterSerializer(serializerProvider, beanProperty, cls);
        if (format != null) {
            switch (format.shape) {
                case STRING:
                    // A BigDecimal handled type gets a dedicated string serializer; every other
                    // numeric type shares the general one.
                    if (cls == BigDecimal.class) {
                        return NumberStringSerializer.bigDecimalInstance;
                    }
                    serializer = NumberStringSerializer.instance;
                    break;
                default:
                    break;
            }
        }
        return serializer;
    }

    @Override
    public final void serialize(Object value, JsonGenerator2 jsonGenerator2, SerializerProvider serializerProvider) {
        Number number = (Number) value;
        // BigDecimal and BigInteger are written at full precision, Long, Double and Float keep
        // their own width, and Integer, Byte and Short are widened to int.
        if (number instanceof BigDecimal) {
            jsonGenerator2.writeNumber((BigDecimal) number);
            return;
        }
        if (number instanceof BigInteger) {
            jsonGenerator2.writeNumber((BigInteger) number);
        } else if (number instanceof Long) {
            jsonGenerator2.writeNumber(number.longValue());
        } else if (number instanceof Double) {
            jsonGenerator2.writeNumber(number.doubleValue());
        } else if (number instanceof Float) {
            jsonGenerator2.writeNumber(number.floatValue());
        } else if ((number instanceof Integer) || (number instanceof Byte) || (number instanceof Short)) {
            jsonGenerator2.writeNumber(number.intValue());
        } else {
            jsonGenerator2.writeNumber(number.toString());
        }
    }
}
