package unnamed

/** Another name of the label table ([StringResources]), as some screens read it. */
object AppConfig2 {
    @JvmField val labels = StringResources.labels
    @JvmField val translations = StringResources.labels
    @JvmField val config = StringResources.labels
    @JvmField val strings = StringResources.labels
    @JvmField val confMetaData = StringResources.labels

    @JvmStatic fun getLabel(key: String?): String = StringResources.getString(key)
    @JvmStatic fun getLabelArray(key: String?): org.json.JSONArray = StringResources.getLabelArray(key)
}
