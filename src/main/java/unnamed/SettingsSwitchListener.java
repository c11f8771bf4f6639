/*
 * Reacts to the communication-preference switches on the fragment. Every change first enables the
 * save button, and then the switch id picks the branch. The push switch enables or disables two
 * dependent switches and darkens or greys the toll-receipt label. When a text or email switch is
 * turned on with no phone number or email address, it detaches its own listener and shows an error
 * dialog whose texts come from the shared string config. Other ids only get the save button
 * enabled.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch;

import org.json.JSONObject;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CommunicationPreferencesFragment fragment;

    public SettingsSwitchListener(CommunicationPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each change on a CMSwitch installs a fresh SwitchAccessibilityDelegate, replacing
        // whatever delegate it had.
        if (compoundButton instanceof CMSwitch) {
            CMSwitch cmSwitch = (CMSwitch) compoundButton;
            cmSwitch.setAccessibilityDelegate(new SwitchAccessibilityDelegate(2, cmSwitch));
        }
        // The save button is enabled before the id check, so even a change that is answered with
        // an error dialog leaves it enabled.
        fragment.getBtnSave().enable();
        int id = compoundButton.getId();
        // Unchecking the push switch disables both dependent switches and checking re-enables
        // them; their own checked state is not touched.
        if (id == R.id.switch_push_notifications) {
            fragment.getSwitchNotificationsInfo().setEnabled(isChecked);
            fragment.getSwitchTollReceipt().setEnabled(isChecked);
            TextView textView = fragment.txtTollReceipt;
            if (isChecked) {
                // The label may be null, in which case only the switches change. The color is
                // resolved through the fragment's activity.
                if (textView != null) {
                    Context context = fragment.getMActivity();
                    textView.setTextColor(context.getColor(R.color.colorBlack));
                }
            } else {
                if (textView != null) {
                    Context context = fragment.getMActivity();
                    textView.setTextColor(context.getColor(R.color.colorGreyLight));
                }
            }
        } else if (id == R.id.switch_text) {
            fragment.getTextSwitchInfo().setEnabled(isChecked);
            if (isChecked) {
                BaseBundle arguments = fragment.getArguments();
                // This branch reads the phone number from the fragment's arguments, while the
                // switch_text_info branch reads the fragment's cellPhone field. Missing arguments,
                // a missing key and an empty string are all handled the same way.
                String string = arguments != null ? arguments.getString("cellPhone") : null;
                if (string == null || string.length() == 0) {
                    // Once its listener is removed, later setChecked calls on this switch no
                    // longer reach this method until a listener is attached again.
                    fragment.getSwitchText().setOnCheckedChangeListener(null);
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject config = StringResources.config;
                    String err = "";
                    // optString gives an empty string for a missing key, and a null config also
                    // leaves the text empty, so the dialog always receives non-null strings.
                    if (config != null) {
                        err = config.optString("settings_no_cell_phone_message");
                        if (err == null) {
                            err = "";
                        }
                    }
                    String okText = "";
                    JSONObject okConfig = StringResources.config;
                    if (okConfig != null) {
                        okText = okConfig.optString("global_ok");
                        if (okText == null) {
                            okText = "";
                        }
                    }
                    // Nothing here unchecks the switch; the DropDownSelectListener built with the
                    // fragment is the only follow-up handed to the dialog.
                    CsBaseActivity.showErrorDialog(
                            activity,
                            err,
                            okText,
                            AlertType.APP_NAME,
                            new DropDownSelectListener(16, fragment));
                }
            }
        } else if (id == R.id.switch_text_info) {
            if (isChecked) {
                // This follows the same pattern as the text switch, but the number comes from the
                // fragment field and the dialog gets a Dispatcher as its follow-up.
                String cellPhone = fragment.cellPhone;
                if (cellPhone == null || cellPhone.length() == 0) {
                    fragment.getTextSwitchInfo().setOnCheckedChangeListener(null);
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject config = StringResources.config;
                    String err = "";
                    if (config != null) {
                        err = config.optString("settings_no_cell_phone_message");
                        if (err == null) {
                            err = "";
                        }
                    }
                    String okText = "";
                    JSONObject okConfig = StringResources.config;
                    if (okConfig != null) {
                        okText = okConfig.optString("global_ok");
                        if (okText == null) {
                            okText = "";
                        }
                    }
                    CsBaseActivity.showErrorDialog(
                            activity,
                            err,
                            okText,
                            AlertType.APP_NAME,
                            new Dispatcher(16, fragment));
                }
            }
        } else if (id == R.id.switch_email) {
            if (isChecked) {
                BaseBundle arguments = fragment.getArguments();
                // The email check mirrors the phone check: the address comes from the arguments,
                // the message uses the no-email key and the follow-up is a TaggedHandler.
                String string = arguments != null ? arguments.getString("emailAddress") : null;
                if (string == null || string.length() == 0) {
                    fragment.getSwitchEmail().setOnCheckedChangeListener(null);
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject config = StringResources.config;
                    String err = "";
                    if (config != null) {
                        err = config.optString("settings_no_email_message");
                        if (err == null) {
                            err = "";
                        }
                    }
                    String okText = "";
                    JSONObject okConfig = StringResources.config;
                    if (okConfig != null) {
                        okText = okConfig.optString("global_ok");
                        if (okText == null) {
                            okText = "";
                        }
                    }
                    CsBaseActivity.showErrorDialog(
                            activity,
                            err,
                            okText,
                            AlertType.APP_NAME,
                            new TaggedHandler(16, fragment));
                }
            }
        } else if (id == R.id.switch_email_info) {
            if (isChecked) {
                // Here the address comes from the fragment's emailAddress field, and the follow-up
                // is a TaggedDelegate2.
                String emailAddress = fragment.emailAddress;
                if (emailAddress == null || emailAddress.length() == 0) {
                    fragment.getEMailSwitchInfo().setOnCheckedChangeListener(null);
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject config = StringResources.config;
                    String err = "";
                    if (config != null) {
                        err = config.optString("settings_no_email_message");
                        if (err == null) {
                            err = "";
                        }
                    }
                    String okText = "";
                    JSONObject okConfig = StringResources.config;
                    if (okConfig != null) {
                        okText = okConfig.optString("global_ok");
                        if (okText == null) {
                            okText = "";
                        }
                    }
                    CsBaseActivity.showErrorDialog(
                            activity,
                            err,
                            okText,
                            AlertType.APP_NAME,
                            new TaggedDelegate2(
                                    16, fragment));
                }
            }
        }
    }
}
