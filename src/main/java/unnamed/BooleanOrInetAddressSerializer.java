/*
 * Serializes either Boolean values or InetAddress values, with the behaviour fixed by mode2 and
 * useRawHostAddress at construction. Method a looks up a format setting for the property and
 * returns this instance, or a new one when the setting disagrees with the current mode or flag.
 * Methods f and g then write the value, and g wraps InetAddress output in type information.
 */
package unnamed;

import java.net.InetAddress;

/**
 * Mode 0 writes booleans as numbers, mode 1 writes booleans, mode 2 writes InetAddress values.
 */
public final class BooleanOrInetAddressSerializer extends vf4
    implements kg0
{
    public final int mode2;
    public final boolean useRawHostAddress;

    public BooleanOrInetAddressSerializer(int mode, boolean raw) {
        // In modes 0 and 1 the raw flag picks primitive boolean or boxed Boolean as the handled
        // type; mode 2 always uses InetAddress.
        super((mode == 2) ? InetAddress.class : (raw ? boolean.class : Boolean.class));
        mode2 = mode;
        useRawHostAddress = raw;
    }

    @Override
    public final c22 a(tu3 provider, fu property) {
        BooleanOrInetAddressSerializer ser = this;
        boolean numeric = false;
        boolean raw = useRawHostAddress;
        // Fields are final, so a changed setting yields a fresh instance that keeps the raw flag,
        // and an unchanged one returns this.
        switch(mode2) {
            case 0:
                c02 schema = r54.k(provider, property, Boolean.class);
                ser = this;
                if (schema != null) {
                    b02 kind = schema.b;
                    ser = this;
                    // A non-numeric setting switches the numeric mode 0 to plain boolean mode 1.
                    if (!kind.isNumeric()) {
                        ser = new BooleanOrInetAddressSerializer(1, raw);
                    }
                }
                break;

            case 1:
                c02 schema1 = r54.k(provider, property, Boolean.class);
                ser = this;
                if (schema1 != null) {
                    b02 kind = schema1.b;
                    ser = this;
                    // A numeric setting switches mode 1 to mode 0.
                    if (kind.isNumeric()) {
                        ser = new BooleanOrInetAddressSerializer(0, raw);
                    }
                }
                break;

            default:
                c02 schema2 = r54.k(provider, property, a);
                boolean asNumeric = numeric;
                // A numeric or ARRAY setting makes asNumeric true, and it becomes the new
                // instance's useRawHostAddress. For example, with no setting and raw true,
                // asNumeric stays false and a new instance with raw false is returned.
                if (schema2 != null) {
                    b02 kind = schema2.b;
                    if (kind.isNumeric()) {
                        asNumeric = true;
                    } else {
                        asNumeric = numeric;
                        if (kind == b02.ARRAY) {
                            asNumeric = true;
                        }
                    }
                }
                ser = this;
                if (asNumeric != raw) {
                    ser = new BooleanOrInetAddressSerializer(2, asNumeric);
                }
                break;
        }
        return ser;
    }

    @Override
    public final void f(Object obj, g02 jsongenerator, tu3 serializerprovider)
    {
        switch(mode2) {
            case 0:
                // Any value other than Boolean.FALSE writes 1, so only FALSE writes 0.
                jsongenerator.N(!Boolean.FALSE.equals(obj)? 1 : 0);
                break;

            case 1:
                // Only Boolean.TRUE writes true; every other value writes false.
                jsongenerator.v(Boolean.TRUE.equals(obj));
                break;

            default:
                writeHostAddress((InetAddress)obj, jsongenerator);
                break;
        }
    }

    @Override
    public final void g(Object obj, g02 jsongenerator, tu3 serializerprovider, jn4 typeserializer)
    {
        switch(mode2) {
            case 0:
                jsongenerator.v(Boolean.TRUE.equals(obj));
                return;

            case 1:
                jsongenerator.v(Boolean.TRUE.equals(obj));
                return;
        }
        InetAddress inetaddress = (InetAddress)obj;
        // The id returned by e must be handed to f after the address is written, so these calls
        // keep this order.
        wq1 typeId = typeserializer.d(j22.VALUE_STRING, inetaddress);
        typeId.c = InetAddress.class;
        typeId = typeserializer.e(jsongenerator, typeId);
        writeHostAddress(inetaddress, jsongenerator);
        typeserializer.f(jsongenerator, typeId);
    }

    /**
     * When raw, writes the numeric literal from getHostAddress; otherwise writes the hostname part
     * of toString.
     */
    public void writeHostAddress(InetAddress inetaddress, g02 jsongenerator)
    {
        String hostAddress;
        if(useRawHostAddress) {
            hostAddress = inetaddress.getHostAddress();
        } else {
            // toString() gives "hostname/literal": keep the hostname, or the literal when there is no hostname
            hostAddress = inetaddress.toString().trim();
            // With no '/', the trimmed string is written unchanged.
            int i = hostAddress.indexOf('/');
            if(i >= 0) {
                // A '/' at index 0 means the hostname is empty, so the literal after it is kept.
                if(i == 0) {
                    hostAddress = hostAddress.substring(1);
                } else {
                    hostAddress = hostAddress.substring(0, i);
                }
            }
        }
        jsongenerator.l0(hostAddress);
    }
}
