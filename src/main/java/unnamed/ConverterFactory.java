/*
 * Supplies Retrofit converters chosen by the kind fixed at construction. Kind 0 covers raw
 * response bodies, Void and a unit type, and RequestPayload subtypes for request bodies. Kind 1
 * handles Optional<T> by asking Retrofit for T's converter and wrapping it. Kind 2 maps String and
 * the eight primitives and their wrappers to scalar converters. Returning null follows the
 * Retrofit factory convention of declining a type so the next factory is tried.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * ConverterFactory — Menentukan converter internal untuk tipe standar.
 * Kind 0: converter bawaan untuk body request/response, Void dan Unit
 * Kind 1: untuk penanganan generik [Optional]
 * Kind 2: converter untuk String dan tipe primitif beserta kelas pembungkusnya
 */
public final class ConverterFactory extends ConverterFactory2 {

    /**
     * Only 0, 1 and 2 get their own branches; any other value behaves like 2 in createConverter
     * but goes to the parent in getConverter.
     */
    public final int kind;

    public ConverterFactory(int kind) {
        this.kind = kind;
    }

    // ---------------------------------------------------
    // Logika getConverter untuk Kind 0 dan Kind 2
    // ---------------------------------------------------

    @Override
    public Converter getConverter(Type type) {
        // getRawType drops type arguments, so a parameterized RequestPayload subtype still
        // matches.
        if (this.kind == 0) {
            return RequestPayload.class.isAssignableFrom(BaseOperationState.getRawType(type))
                    ? IntegerAdapters.requestBodyConverter
                    : null;
        }
        // Every listed type shares the single scalarConverter here, whereas createConverter picks
        // a separate converter per type.
        if (this.kind == 2) {
            // Menangani tipe-tipe primitif dan kelas pembungkusnya
            if (type == String.class
                    || type == boolean.class
                    || type == Boolean.class
                    || type == byte.class
                    || type == Byte.class
                    || type == char.class
                    || type == Character.class
                    || type == double.class
                    || type == Double.class
                    || type == float.class
                    || type == Float.class
                    || type == int.class
                    || type == Integer.class
                    || type == long.class
                    || type == Long.class
                    || type == short.class
                    || type == Short.class) {
                return StringAdapter.scalarConverter;
            }
            return null; // Tipe lain tidak didukung dalam blok switch
        }

        // Untuk kind lainnya, gunakan logika default dari ConverterFactory2
        return super.getConverter(type);
    }

    // ---------------------------------------------------
    // Logika createConverter Utama (Switch Case)
    // ---------------------------------------------------

    @Override
    public final Converter createConverter(Type type, Annotation[] annotations, Retrofit config) {
        Converter converter = null;

        switch (this.kind) {
            case 0:
                if (type == ResponseBody.class) {
                    // The same ResponseBody type gets a different converter when
                    // OptionalAnnotation is among the method annotations.
                    if (BaseOperationState.isAnnotationPresent(annotations, OptionalAnnotation.class)) {
                        converter = Base64Encoder.annotatedResponseConverter;
                    } else {
                        converter = FloatAdapters.responseConverter;
                    }
                } else if (type == Void.class) {
                    converter = CharAdapters.voidConverter;
                } else if (BaseOperationState.hasUnitType && type == UnitValue.class) {
                    converter = DefaultPolicy.unitConverter;
                }
                return converter;

            case 1:
                if (BaseOperationState.getRawType(type) == Optional.class) {
                    // The converter for the first type argument's upper bound is looked up, e.g.
                    // Optional<Foo> delegates to Retrofit's converter for Foo.
                    Converter delegate =
                            config.responseBodyConverter(BaseOperationState.getParameterUpperBound(0, (ParameterizedType) type), annotations);

                    return new GenericHandler(7, delegate);
                }
                return null;

            case 2:
            // Kind 2 and every unrecognized kind share this branch.
            default:
                // Memilih converter untuk String dan tipe primitif
                if (type == String.class) {
                    converter = CharAdapters.stringConverter;
                } else if (type == Boolean.class || type == boolean.class) {
                    converter = Base64Encoder.booleanConverter;
                } else if (type == Byte.class || type == byte.class) {
                    converter = DefaultPolicy.byteConverter;
                } else if (type == Character.class || type == char.class) {
                    converter = CharAdapters.charConverter;
                } else if (type == Double.class || type == double.class) {
                    converter = DoubleAdapters.doubleConverter;
                } else if (type == Float.class || type == float.class) {
                    converter = FloatAdapters.floatConverter;
                } else if (type == Integer.class || type == int.class) {
                    converter = IntegerAdapters.intConverter;
                } else if (type == Long.class || type == long.class) {
                    converter = Base64Encoder.longConverter;
                } else if (type == Short.class || type == short.class) {
                    converter = DefaultPolicy.shortConverter;
                }
                // Types outside the list leave converter null, declining the type.
                return converter;
        }
    }
}
