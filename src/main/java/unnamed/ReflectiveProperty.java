/*
 * An object-id generator that takes an object's id from a single property. It reads that property
 * through the property's accessor method when there is one, and otherwise from its field. Each
 * instance is tied to a scope class. forScope yields a copy for a different scope. canUseFor
 * accepts only generators of this exact class that have the same scope and the very same property
 * instance.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveProperty extends BaseIdGenerator
{
    public final BasePropertyWriter property;

    public ReflectiveProperty(Class cls, BasePropertyWriter abstractPropertyWriter)
    {
        super(cls);
        property = abstractPropertyWriter;
    }

    @Override
    public final boolean canUseFor(IdGenerator generator)
    {
        boolean z = false;
        // An exact class comparison is used, so subclasses never count as compatible.
        if (generator.getClass() == ReflectiveProperty.class) {
            ReflectiveProperty other = (ReflectiveProperty) generator;
            if (other.scope == this.scope && other.property == this.property) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final IdGenerator forScope(Class cls)
    {
        // When the scope is the same, this instance is reused instead of allocating a new one.
        if (cls == this.scope) {
            return this;
        }
        return new ReflectiveProperty(cls, property);
    }

    @Override
    public final Object generateId(Object obj)
    {
        BasePropertyWriter propertyWriter = this.property;
        try {
            Method accessor = propertyWriter.accessorMethod;
            // With no accessor method, the property is read straight from its field.
            if (accessor == null) {
                return propertyWriter.field.get(obj);
            }
            // A null argument array means a no-argument call.
            return accessor.invoke(obj, (Object[]) null);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            StringBuilder builder = new StringBuilder();
            builder.append("Problem accessing property '");
            builder.append(propertyWriter.serializedName.value);
            builder.append("': ");
            builder.append(e2.getMessage());
            throw new IllegalStateException(builder.toString(), e2);
        }
    }

    @Override
    public final IdKey key(Object obj)
    {
        // A null id yields no key. Otherwise the key combines this class, the scope and the id.
        if (obj == null) {
            return null;
        }
        return new IdKey(ReflectiveProperty.class, this.scope, obj);
    }

    @Override
    public final IdGenerator newForSerialization()
    {
        return this;
    }
}
