package unnamed;

/**
 * Lets listeners subscribe to and unsubscribe from picture-in-picture mode changes.
 */
public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(PictureInPictureModeListener listener);

    void removeOnPictureInPictureModeChangedListener(PictureInPictureModeListener listener);
}
