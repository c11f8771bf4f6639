/*
 * Two environments, LIVE and SANDBOX, each built with an int.
 */
package unnamed;

public enum Environment2
{
    LIVE(1),
    SANDBOX(2);
    
    private Environment2(final int n) {
    }
}
