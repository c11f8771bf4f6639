/*
 * Overwrites the file with data through the inherited reader, then syncs the descriptor so the
 * bytes reach storage before closing. Throws once the scope is closed.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileOutputWriter(file: File, writer: WriteFunction) :
    FileBackedSource(file, writer) {
    suspend fun writeAndSync(data: Any?) {
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        FileOutputStream(file).use { fos ->
            reader.write(data, FileWriteAction(2, fos))
            fos.fd.sync()
        }
    }
}
