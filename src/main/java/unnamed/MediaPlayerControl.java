/*
 * Contract for a playback controller that draws to a SurfaceHolder, reports and seeks a position,
 * tracks camera preview views, and takes a ControlConfig and a CameraHandler; prepare and
 * setDisplay may throw.
 */
package unnamed;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface MediaPlayerControl {
    void seekTo(int position);

    void removePreviewView(CameraPreviewView previewView);

    void addPreviewView(CameraPreviewView previewView);

    ChildSource getChildSource();

    void start();

    void prepare() throws Exception;

    ControlConfig getConfig();

    void setConfig(ControlConfig config);

    boolean isPlaying();

    void stop();

    int getPosition();

    void setCameraHandler(CameraHandler cameraHandler);

    void setDisplay(SurfaceHolder holder) throws IOException;

    void pause();

    void release();
}
