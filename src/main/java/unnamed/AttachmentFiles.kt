package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Files picked or photographed on the account screens: a picked document or image is copied into
 * the app's cache (content URIs have no file path), and a plate photo is scaled down to a JPEG
 * before it is sent for plate recognition.
 */
object AttachmentFiles {
    private const val MAX_PHOTO_SIDE = 1280

    /** Copies the content of [uri] into a cache file and returns that file; null when it can't be read. */
    @JvmStatic
    fun fileFromUri(uri: Uri?, context: Context): File? {
        if (uri == null) return null
        val name = readFileName(context, uri) ?: "attachment"
        val target = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
            target
        } catch (e: Exception) {
            null
        }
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
}
