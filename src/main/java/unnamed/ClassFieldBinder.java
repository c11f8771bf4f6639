/*
 * Replaces the FieldValueResolver held in the context target's value with what it resolves from
 * the reflected bound class and the given object; cls.getClass() throws NullPointerException if
 * boundClass is null.
 */
package unnamed;

public final class ClassFieldBinder extends ClassRegistry {
    public final Class boundClass;

    public ClassFieldBinder(Class boundClass) {
        this.boundClass = boundClass;
    }

    @Override
    public final void bind(BindingContext context, Object o) {
        BroadcastDispatcher broadcastDispatcher = context.target;
        Class cls = this.boundClass;
        cls.getClass();
        ReflectedClas reflected = ClassReflector.INSTANCE.reflect(cls);
        FieldValueResolver resolver = (FieldValueResolver) broadcastDispatcher.value;
        broadcastDispatcher.value = resolver.resolve(reflected, o);
    }
}
