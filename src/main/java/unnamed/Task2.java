/*
 * A single-method callback: execute runs the work, taking no arguments and returning no result.
 */
package unnamed;

public interface Task2 {

    void execute();

}
