/*
 * Reads a file through a WriteFunction reader until close is called. After that, readFile throws
 * IllegalStateException. If the open fails with FileNotFoundException, the file is checked once
 * more: a file that now exists is read, and otherwise the reader's default value is returned.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileBackedSource(
    val file: File,
    val reader: WriteFunction,
) : ScopedReader {
    /**
     * Atomic, so readFile on another thread sees a close made on any thread.
     */
    val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    companion object {
        suspend fun readFile(source: FileBackedSource): Any? {
            check(!source.closed.get()) { "This scope has already been closed." }
            return try {
                FileInputStream(source.file).use { stream -> source.reader.readFrom(stream) }
            } catch (e: FileNotFoundException) {
                // retry when the file exists, otherwise use the reader's default value
                if (source.file.exists()) {
                    FileInputStream(source.file).use { stream -> source.reader.readFrom(stream) }
                } else {
                    source.reader.defaultValue()
                }
            }
        }
    }
}
