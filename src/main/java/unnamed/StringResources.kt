package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's label table: one JSON object of UI texts, loaded from assets/labels-en.json or labels-es.json
 * (see [load]). The recovered code reads it under many names; every field below is the same object.
 */
object StringResources {
    @JvmField val labels = JSONObject()
    @JvmField val strings = labels
    @JvmField val json = labels
    @JvmField val config = labels
    @JvmField val jsonStrings = labels
    @JvmField val translations = labels
    @JvmField val c = labels
    @JvmField val currentLanguage = labels
    @JvmField val stringsJson = labels
    @JvmField val jsonConfig = labels
    @JvmField val resources = labels
    @JvmField val localizedStrings = labels
    @JvmField val messages = labels
    @JvmField val appStrings = labels
    @JvmField val languageSpecific = labels
    @JvmField val configJson = labels
    @JvmField val NewStrings = labels
    @JvmField val jsonObject = labels
    @JvmField val labelJson = labels
    @JvmField val labelsJson = labels

    /** Replaces the table's contents with [source] (the parsed labels file of the chosen language). */
    @JvmStatic
    fun load(source: JSONObject?) {
        synchronized(labels) {
            val old = labels.keys().asSequence().toList()
            old.forEach { labels.remove(it) }
            source?.keys()?.forEach { key -> labels.put(key, source.opt(key)) }
        }
    }

    @JvmStatic fun getStringResources(): JSONObject = labels

    @JvmStatic fun getString(stringId: String?): String = labels.optString(stringId ?: "")
    @JvmStatic fun getLabel(resKey: String?): String = getString(resKey)
    @JvmStatic fun get(key: String?): String = getString(key)
    @JvmStatic fun m(key: String?): String = getString(key)
    @JvmStatic fun getValueForResId(key: String?): String = getString(key)
    @JvmStatic fun translate(key: String?): String = getString(key)
    @JvmStatic fun getLocalizedString(key: String?): String = getString(key)
    @JvmStatic fun labelText(key: String?): String = getString(key)

    /** A label that holds a list of lines (e.g. opening hours); empty when the key is absent. */
    @JvmStatic fun getLabelArray(key: String?): JSONArray = labels.optJSONArray(key ?: "") ?: JSONArray()
}
