/*
 * Capture analyzer that does no analysis. initialize always reports success, setSide and reset do
 * nothing, and analyze returns a new Analysis(1) for any frame, while analyzeBitmap always throws.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

public final class NoAnalyzer extends CaptureAnalyzer {
	
	public NoAnalyzer(FragmentActivity activity, JSONObject config, int mode) {
		super(activity, config, mode);
	}
	
	
	@Override
	public final void setSide(int side) {
	}
	
	@Override
	public final boolean initialize() {
		return true;
	}
	
	@Override
	public final Analysis analyze(byte[] img, int imageWidthPx, int imageHeightPx, int inputRotationDegrees) {
		return new Analysis(1);
	}
	
	@Override
	public final void reset() {
	}
	
	@Override
	public final Analysis analyzeBitmap(byte[] data) {
		final String message = "NoAnalyzer doesn't support onManualPictureTaken()";
		throw new UnsupportedOperationException(message);
	}
	
}
