/*
 * Abstract class that extends Defaults4 and adds no members of its own.
 */
package unnamed;

public abstract class BaseWrapper extends Defaults4 { }
