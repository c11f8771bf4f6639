package apptest;

import com.rentatro.njezpass.presentation.NJEZPassApplication;

import hoststandins.AndroidKeyStoreStandIn;

/**
 * The app's Application under Robolectric, with what the device gives it before it starts: the Android keystore
 * (a stand-in) and the server setting pointed at the server replacement.
 */
public class TestNJEZPassApplication extends NJEZPassApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        AppDriver.server();
        super.onCreate();
    }
}
