/*
 * Maps a reflected field to one name plus any alternates.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.List;

public interface FieldNameTranslator {
    List<String> alternateNames(Field field);

    String translateName(Field field);
}
