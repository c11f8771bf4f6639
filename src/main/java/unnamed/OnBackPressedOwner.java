package unnamed;

/**
 * A lifecycle holder that also exposes its back-press dispatcher.
 */
public interface OnBackPressedOwner extends LifecycleHolder {
    BackPressDispatcher getOnBackPressedDispatcher();
}
