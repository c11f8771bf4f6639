package unnamed

/**
 * Turns the HTML fragment of a static page (terms, privacy policy; loadStaticCache "data") into
 * a page the screens' WebViews show, scaled to the device width.
 */
object DeviceUtils {
    /** A whole HTML page around [data]; an empty page for null. */
    @JvmStatic
    fun toHtmlContent(data: String?): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>" +
            (data ?: "") + "</body></html>"

    /** The same page as [toHtmlContent]. */
    @JvmStatic
    fun formatHtml(data: String?): String = toHtmlContent(data)
}
