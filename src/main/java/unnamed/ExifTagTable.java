/*
 * Fixed, read-only list of IFD0 tag definitions. Each entry holds a name, a hex tag id, the
 * directory, and two further values. The two Rating entries share 21, and the five XP entries
 * share 26.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Rating and Windows XP tags of the IFD0 directory.
 */
public abstract class ExifTagTable
{
    /**
     * The list is wrapped as unmodifiable, so add, remove or set on it throw
     * UnsupportedOperationException.
     */
    public static final List<ExifTagDefinition> TAGS = Collections.unmodifiableList(Arrays.asList(
        new ExifTagDefinition("Rating", 0x4746, ExifDirectory.EXIF_DIRECTORY_IFD0, 21, (byte) 0),
        new ExifTagDefinition("RatingPercent", 0x4749, ExifDirectory.EXIF_DIRECTORY_IFD0, 21, (byte) 0),
        new ExifTagDefinition("XPTitle", 0x9C9B, ExifDirectory.EXIF_DIRECTORY_IFD0, 26, (byte) 0),
        new ExifTagDefinition("XPComment", 0x9C9C, ExifDirectory.EXIF_DIRECTORY_IFD0, 26, (byte) 0),
        new ExifTagDefinition("XPAuthor", 0x9C9D, ExifDirectory.EXIF_DIRECTORY_IFD0, 26, (byte) 0),
        new ExifTagDefinition("XPKeywords", 0x9C9E, ExifDirectory.EXIF_DIRECTORY_IFD0, 26, (byte) 0),
        new ExifTagDefinition("XPSubject", 0x9C9F, ExifDirectory.EXIF_DIRECTORY_IFD0, 26, (byte) 0)
    ));
}
