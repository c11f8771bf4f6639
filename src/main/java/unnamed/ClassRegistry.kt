package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers of the attachment pickers: the type of a picked document, a copy of it in the
 * app's cache (its upload source; content URIs have no file path), the type of each file to
 * upload, and a plate photo scaled down to a JPEG before it is sent for plate recognition.
 */
object ClassRegistry {
    private const val MAX_PHOTO_SIDE = 1280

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
        val name = File(readFileName(context, uri) ?: "attachment").name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "attachment"
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** [getFile] of a possibly missing [uri]; null also when it can't be read. */
    @JvmStatic
    fun fileFromUri(uri: Uri?, context: Context): File? = try {
        uri?.let { getFile(it, context) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getFileFromUri(uri: Uri?, context: Context): File? = fileFromUri(uri, context)

    /** The path of the cache copy of [uri] (see [fileFromUri]). */
    @JvmStatic
    fun resolveFilePath(uri: Uri?, context: Context): String? = fileFromUri(uri, context)?.path

    /** The display name the provider gives [uri], else its last path segment. */
    @JvmStatic
    fun readFileName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) cursor.getString(index)?.let { return it }
            }
        }
        return uri.lastPathSegment
    }

    /**
     * A JPEG copy of the image [file] in the cache, its longer side at most 1280 px; null when the
     * file is not an image that can be decoded.
     */
    @JvmStatic
    fun cachedFile(context: Context, file: File): File? {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        val scale = MAX_PHOTO_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        val target = File(context.cacheDir, "plate_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(target).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            target
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun copyToCache(context: Context, file: File): File? = cachedFile(context, file)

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
