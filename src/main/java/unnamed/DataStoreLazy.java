/*
 * Lazily produces one of two values from a SessionRepository, chosen by the variant given at
 * construction: variant 0 returns the content of the repository's connection, and any other
 * variant opens a new StorageConnection on the configured file. Opening registers the file's
 * canonical path in a process-wide set, so a second open of the same file throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreLazy extends Lambda implements LazyValue {
    public final int variant;
    public final SessionRepository repository;

    @Override
    public final Object getValue() {
        try {
            switch (this.variant) {
                case 0:
                    return ((StorageConnection) this.repository.connectionLazy.getValue()).content;
                default:
                    FileStorageConfig storage = this.repository.fileStorage;
                    // Canonicalizing first makes different spellings of one path, such as a
                    // relative path or one through a symlink, map to the same key in activeFiles;
                    // an IOException here is rethrown unchecked below.
                    File canonicalFile = ((File) storage.fileProducer.produce()).getCanonicalFile();
                    synchronized (FileStorageConfig.activeFilesLock) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set set = FileStorageConfig.activeFiles;
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        absolutePath.getClass();
                        // The path is only added here; nothing in this class removes it.
                        set.add(absolutePath);
                    }
                    return new StorageConnection(canonicalFile, storage.serializer, (CounterContract) storage.coordinatorFactory.create(canonicalFile), new CJDecodingException(0, canonicalFile));
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DataStoreLazy(SessionRepository sessionRepository, int i) {
        super(0);
        this.variant = i;
        this.repository = sessionRepository;
    }
}
