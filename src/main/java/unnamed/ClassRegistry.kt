package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * File helpers of the attachment pickers: the type of a picked document, a copy of it in the
 * app's cache (its upload source), and the type of each file to upload.
 */
object ClassRegistry {
    /** Account types the sign-up landing page opens an account of (AccountInfo.accountType). */
    const val INDIVIDUAL = "PRIVATE"
    const val BUSINESS = "BUSINESS"

    /** The picked document's MIME type, e.g. "application/pdf"; null when unknown. */
    @JvmStatic
    fun getFileType(uri: Uri, context: Context): String? = context.contentResolver.getType(uri)

    /**
     * Copies the picked document into the cache directory under its own name and returns the
     * copy; null when it cannot be read.
     */
    @JvmStatic
    fun getFile(uri: Uri, context: Context): File? {
        var name = "attachment"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0)
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** For each attachment path, the MIME type given by its file extension (path -> type). */
    @JvmStatic
    fun buildAttachmentMap(paths: HashMap<Int, String>, context: Context?): HashMap<String, String> {
        val types = HashMap<String, String>()
        for (path in paths.values) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
            if (type != null) {
                types[path] = type
            }
        }
        return types
    }
}
