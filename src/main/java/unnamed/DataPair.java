/*
 * Pairs a PrimaryEntry with a BiometricPromptInfo in two final fields set by the constructor.
 */
package unnamed;

public final class DataPair {
    public final PrimaryEntry primary;
    public final BiometricPromptInfo secondary;

    public DataPair(PrimaryEntry primary, BiometricPromptInfo biometricPromptInfo) {
        this.primary = primary;
        this.secondary = biometricPromptInfo;
    }
}
