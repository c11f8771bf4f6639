/*
 * Passes its constructor argument to MessageBuilder and adds nothing.
 */
package unnamed;

public final class PreferencesMessageBase extends MessageBuilder {


    public PreferencesMessageBase(androidx.datastore.preferences.protobuf.e preferences) {
        super(preferences);
    }
}
