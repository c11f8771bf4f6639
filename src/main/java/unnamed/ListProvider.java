/*
 * Supplies three separate ArrayList values through its first, second and third getters.
 */
package unnamed;

import java.util.ArrayList;

public interface ListProvider {

    public ArrayList getFirstList();

    public ArrayList getSecondList();

    public ArrayList getThirdList();

}
