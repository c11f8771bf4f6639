/*
 * Deferred action whose behavior depends on mode. Mode 0 removes a file's absolute path from the
 * active data store files while holding their lock, and mode 1 disposes a handle. Any other mode
 * produces the preferences file and returns its absolute form once its extension passes the check.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileTask
extends Lambda
implements LazyValue {
    public final int mode;
    public final Object input;

    public PreferencesFileTask(int mode, Object input) {
        super(0);
        this.mode = mode;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Forget the file as an active data store file
                Object lock = DataStoreFiles.activeFilesLock;
                File file = (File) this.input;
                // Holding activeFilesLock keeps the removal from interleaving with other code that
                // synchronizes on the same lock.
                synchronized (lock) {
                    DataStoreFiles.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((DisposableHandle) this.input).dispose();
                return Unit.INSTANCE;
            default: {
                // Resolve the preferences file, requiring the "preferences_pb" extension
                File file = (File) ((FileProducer) this.input).produce();
                String name = file.getName();
                String extension = "";
                // Example: "user.preferences_pb" yields the extension "preferences_pb"; a name
                // with no dot keeps the empty extension and fails the check.
                int dotIndex = StringSearchUtils.lastIndexOf(name, '.', 0, 6);
                if (dotIndex != -1) {
                    dotIndex++;
                    extension = name.substring(dotIndex, name.length());
                }
                File absoluteFile;
                if (extension.equals("preferences_pb")) {
                    absoluteFile = file.getAbsoluteFile();
                } else {
                    ErrorMessages.fail(file, " does not match required extension for Preferences file: preferences_pb",
                            "File extension for file: ");
                    absoluteFile = null;
                }
                return absoluteFile;
            }
        }
    }
}
