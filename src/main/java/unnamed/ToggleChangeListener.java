/*
 * Listens to a switch on one of two profile fragments, chosen by kind: 0 handles a
 * BiometricsFragment, and any other value a ParkingProgramFragment. Both enable the save button
 * only while the new checked state differs from expected. For biometrics, switching on also checks
 * whether the device can authenticate, then either posts a follow-up on the main thread or shows
 * an alert or confirm dialog worded from StringResources.labels.
 */
package unnamed;

import android.content.Context;
import androidx.biometric.BiometricManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;

import org.json.JSONObject;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * The checked state that leaves the save button disabled; switching back to it disables saving
     * again.
     */
    public final boolean expected;
    public final ProfileBaseFragment target;

    public ToggleChangeListener(boolean z, ProfileBaseFragment profileBaseFragment, int i) {
        this.kind = i;
        this.expected = z;
        this.target = profileBaseFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int biometricStatus;
        int i = this.kind;
        ProfileBaseFragment target = this.target;
        boolean z2 = this.expected;
        switch (i) {
            case 0:
                BiometricsFragment biometricsFragment = (BiometricsFragment) target;
                CMButton saveButton = biometricsFragment.btnSave;
                // Example: with expected false, switching on enables the button, and switching
                // back off disables it again.
                if (z2 == z) {
                    saveButton.disable();
                } else {
                    saveButton.enable();
                }
                // Only switching on is checked against the device; switching off just updates the
                // button.
                if (z) {
                    BiometricManager a = BiometricManager.from(biometricsFragment.getMActivity().getApplicationContext());
                    // A null manager is treated as status 1, so it shows the same
                    // temporarily-disabled alert as that status.
                    if (a == null) {
                        biometricStatus = 1;
                    } else {
                        biometricStatus = a.canAuthenticate(255);
                    }
                    // Status 0 posts PostRunnable to the main looper instead of running it inline.
                    if (biometricStatus == 0) {
                        new Handler(Looper.getMainLooper()).post(new PostRunnable(4, biometricsFragment));
                    } else {
                        // shared button text for the single-button alerts
                        String okText = "";
                        // Statuses other than 0, 1, 11 and 12 show nothing.
                        if (biometricStatus != 1) {
                            if (biometricStatus != 11) {
                                // Status 12 shows a single-button alert with the
                                // global_biometric_not_supported label.
                                if (biometricStatus == 12 && biometricsFragment.getMActivity() != null) {
                                    androidx.fragment.app.FragmentActivity requireActivity = biometricsFragment.requireActivity();
                                    JSONObject jSONObject = StringResources.labels;
                                    String message;
                                    // Each label falls back to an empty string when the labels
                                    // object is null.
                                    if (jSONObject == null || (message = jSONObject.optString("global_biometric_not_supported")) == null) {
                                        message = "";
                                    }
                                    JSONObject jSONObject2 = StringResources.labels;
                                    if (jSONObject2 != null) {
                                        // okText is filled only on the two single-button paths
                                        // that use it.
                                        String ok = jSONObject2.optString("global_ok");
                                        if (ok != null) {
                                            okText = ok;
                                        }
                                    }
                                    CsBaseActivity.showAlert(requireActivity, message, okText, AlertType.APP_NAME, new DropDownSelectListener(12, biometricsFragment));
                                }
                            } else if (biometricsFragment.getMActivity() != null) {
                                androidx.fragment.app.FragmentActivity requireActivity2 = biometricsFragment.requireActivity();
                                JSONObject jSONObject3 = StringResources.labels;
                                String title;
                                if (jSONObject3 == null || (title = jSONObject3.optString("app_name_without_italics")) == null) {
                                    title = "";
                                }
                                JSONObject jSONObject4 = StringResources.labels;
                                String message;
                                if (jSONObject4 == null || (message = jSONObject4.optString("global_biometric_info")) == null) {
                                    message = "";
                                }
                                JSONObject jSONObject5 = StringResources.labels;
                                String positiveText;
                                if (jSONObject5 == null || (positiveText = jSONObject5.optString("global_settings")) == null) {
                                    positiveText = "";
                                }
                                JSONObject jSONObject6 = StringResources.labels;
                                String negativeText;
                                if (jSONObject6 == null || (negativeText = jSONObject6.optString("global_cancel")) == null) {
                                    negativeText = "";
                                }
                                CsBaseActivity.showConfirmDialog(requireActivity2, title, message, positiveText, negativeText, new DispatchHolder(14, biometricsFragment), new Dispatcher(13, biometricsFragment));
                            }
                        } else if (biometricsFragment.getMActivity() != null) {
                            androidx.fragment.app.FragmentActivity requireActivity3 = biometricsFragment.requireActivity();
                            JSONObject jSONObject7 = StringResources.labels;
                            String message;
                            if (jSONObject7 == null || (message = jSONObject7.optString("global_biometric_is_temporarily_disabled")) == null) {
                                message = "";
                            }
                            JSONObject jSONObject8 = StringResources.labels;
                            if (jSONObject8 != null) {
                                String ok = jSONObject8.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showAlert(requireActivity3, message, okText, AlertType.APP_NAME, new TaggedDelegate2(12, biometricsFragment));
                        }
                    }
                }
                return;
            default:
                // The save button is looked up in the fragment's view each time; if the view or
                // the button is missing, the toggle has no visible effect.
                ParkingProgramFragment parkingProgramFragment = (ParkingProgramFragment) target;
                if (z == z2) {
                    View view = parkingProgramFragment.getView();
                    if (view != null) {
                        CMButton button = (CMButton) view.findViewById(R.id.btn_save);
                        if (button != null) {
                            button.disable();
                        }
                    }
                    return;
                }
                View view2 = parkingProgramFragment.getView();
                if (view2 != null) {
                    CMButton button2 = (CMButton) view2.findViewById(R.id.btn_save);
                    if (button2 != null) {
                        button2.enable();
                    }
                }
                return;
        }
    }
}
