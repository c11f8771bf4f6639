package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory2 {
    public Transformer getConverter(Type type) {
        return null;
    }

    public abstract Transformer createConverter(Type type, Annotation[] annotations, ConverterConfig converterConfig);
}
