/*
 * Defines a base for converter factories: subclasses must build a converter from a type,
 * annotations and a Retrofit instance.
 */
package unnamed;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory2 {
    public Converter getConverter(Type type) {
        return null;
    }

    public abstract Converter createConverter(Type type, Annotation[] annotations, Retrofit converterConfig);
}
