package unnamed

import org.json.JSONObject

/**
 * The label table ([StringResources]) under the name the contact-by-mail and sign-up screens read
 * it: the texts of the chosen language (English or Spanish).
 */
val bilingualContent: JSONObject?
    get() = StringResources.labels
