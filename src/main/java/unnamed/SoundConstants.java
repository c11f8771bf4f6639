/*
 * Holds a file URI that points at the system camera click sound.
 */
package unnamed;

import android.net.Uri;

public abstract class SoundConstants {
	public static final Uri cameraClickSound = Uri.parse("file:///system/media/audio/ui/camera_click.ogg");
}
