/*
 * Singleton TypeFactory whose findContext always returns null and whose withContext wraps this
 * factory with one class and serializer in a ClassBoundMap.
 */
package unnamed;

public final class TypeFactoryInstance extends TypeFactory {

    public static final TypeFactoryInstance INSTANCE = new TypeFactoryInstance();

    @Override
    public final TypeFactory withContext(Class type, JsonSerializer serializer) {
        return new ClassBoundMap(this, type, serializer);
    }

    @Override
    public final JsonSerializer findContext(Class cls) {
        return null;
    }

}
