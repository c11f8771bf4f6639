/*
 * Launches a registered activity-result request by looking up the request code the registry maps
 * to this launcher's key and passing it, with the contract and input, to the registry's onLaunch.
 * The key is recorded in the registry's launched-key list before that call and removed again if
 * the call throws, so the list keeps only launches that got under way. Launching a key the
 * registry does not map raises a state error instead.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityResultLauncherImpl extends ResultLauncher
{
    /**
     * Registry key that ties this launcher to its request code; unregister hands the same key back
     * to the registry.
     */
    public final String key;
    public final ResultRegistry registry;
    public final ResultContract contract;
    public final int kind;

    public ActivityResultLauncherImpl(final ResultRegistry registry, final String key, final ResultContract contract, final int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(final Object o) {
        final int kind = this.kind;
        final ResultContract contract = this.contract;
        final String key = this.key;
        final ResultRegistry registry = this.registry;
        // Kind 0 and the default branch run identical steps, so the kind value does not change the
        // outcome.
        switch (kind) {
            case 0: {
                final ArrayList launchedKeys = registry.launchedKeys;
                final Object value = registry.keyToRc.get(key);
                if (value != null) {
                    final int intValue = ((Number)value).intValue();
                    // Adding the key first and removing it in the catch keeps launchedKeys in step
                    // with what onLaunch accepted: a failed launch leaves no trace of the key, and
                    // the exception is rethrown unchanged.
                    launchedKeys.add(key);
                    try {
                        registry.onLaunch(intValue, contract, o);
                    }
                    catch (Exception ex) {
                        launchedKeys.remove(key);
                        throw ex;
                    }
                }
                else {
                    StateErrors.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", o, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
            default: {
                final ArrayList launchedKeys2 = registry.launchedKeys;
                final Object value2 = registry.keyToRc.get(key);
                if (value2 != null) {
                    final int intValue2 = ((Number)value2).intValue();
                    launchedKeys2.add(key);
                    try {
                        registry.onLaunch(intValue2, contract, o);
                    }
                    catch (Exception ex2) {
                        launchedKeys2.remove(key);
                        throw ex2;
                    }
                }
                else {
                    StateErrors.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", o, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
