/*
 * An ItemSource2 that also hands out a Session through getSession.
 */
package unnamed;

public interface SessionProvider extends ItemSource2 {

    Session getSession();
}
