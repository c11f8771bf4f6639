/*
 * Lists two ByteTagInfo entries, each built from a tag name, a number, an EXIF directory type and
 * a trailing int.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class TiffTagTable {

    /**
     * The list is unmodifiable, so adding, removing or replacing entries throws
     * UnsupportedOperationException; changes have to be made in this array.
     */
    public static final List TAGS = Collections.unmodifiableList(Arrays.asList(
            new TiffTagInfo[] {
                    new ByteTagInfo(
                            "JPEGTables",
                            347,
                            ExifDirectoryType.EXIF_DIRECTORY_UNKNOWN,
                            0
                    ),
                    new ByteTagInfo(
                            "ImageSourceData",
                            37724,
                            ExifDirectoryType.EXIF_DIRECTORY_IFD0,
                            0
                    ),
            }
    ));


}
