/*
 * Holds a PptlRepository instance and a flag shared by all instances.
 */
package unnamed;

public final class SessionHolder
{
    public PptlRepository store;
    public static boolean enabled;
}
