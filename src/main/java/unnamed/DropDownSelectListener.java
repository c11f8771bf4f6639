package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import org.json.JSONObject;

public final class DropDownSelectListener implements ConfirmCallback, DrawableClickListener, CacheListener {
    public final int type;
    public Object target;

    @Override
    public void onDropDownItemDetail(String s, Object o) {

        switch (this.type) {
            case 7:

                AddPlanFragment.resetTagNumber((AddPlanFragment) this.target);
                break;

            case 15: {
                CloseAccountFragment preset = (CloseAccountFragment) this.target;
                String optionValp = null;
                if (o != null) {
                    optionValp = o.toString();
                }
                preset.canClose = true;
                boolean isOther = StringSearchUtils.contains(optionValp, "OTHER", false);
                View etMessage = preset.etMessage;
                if (isOther) {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.VISIBLE);
                    preset.messageOptional = false;
                } else {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.GONE);
                    preset.messageOptional = true;
                }

                preset.updateCloseButtonState();
                break;
            }

            default: {
                EditVehicleFragment s2 = (EditVehicleFragment) this.target;
                s2.isEdited = true;
                s2.make = o != null ? o.toString() : null;
                s2.model = "";
                CMTextInput d = s2.spModel;
                if (d == null) {
                    ObjectUtils.throwUninitialized("mModelDD");
                    throw null;
                }

                d.getEditText_2().setText("");
                String state = s2.make;
                if (state != null) {
                    s2.fetchModelsByMake(state);
                }

                EditVehicleFragment.updateSaveButton(s2);
                break;
            }
        }

    }

    @Override
    public void onDropDownItemSelected(int i, String s) {
        switch (this.type) {
            case 7:

                break;

            case 15: {
                CloseAccountFragment preset = (CloseAccountFragment) this.target;
                preset.canClose = true;
                boolean isOther = StringSearchUtils.contains(s, "OTHER", false);
                View etMessage = preset.etMessage;
                if (isOther) {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.VISIBLE);
                    preset.messageOptional = false;
                } else {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.GONE);
                    preset.messageOptional = true;
                }

                preset.updateCloseButtonState();
                break;
            }

            default:
                EditVehicleFragment s2 = (EditVehicleFragment) this.target;
                s2.isEdited = true;
                EditVehicleFragment.updateSaveButton(s2);
                break;
        }

    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        switch (this.type) {

            case 3: {
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ActionCodes.externalLink));
                ((AccountFragment) this.target).startActivity(intent);
                break;
            }

            case 10: {
                dialog.dismiss();
                CsBaseActivity cs = (CsBaseActivity) this.target;
                SharedPreferences sharedPreferences = cs.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_logged_in", false);
                editor.commit();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(cs);
                String serId = AppConfig.serviceId;
                if (serId != null && serId.length() != 0) {
                    String currentServiceId = AppConfig.serviceId;
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", currentServiceId == null ? "" : currentServiceId);
                }
                firebaseAnalytics.setCurrentScreen(cs, "logout", null);
                firebaseAnalytics.logEvent("logout", null);

                cs.logout();
                break;
            }

            case 12: {
                final CompoundButton fs = ((BiometricsFragment) this.target).fingerprintSwitch;
                if (fs != null) {
                    fs.setChecked(false);
                }
                break;
            }

            case 16: {
                final CommunicationPreferencesFragment comm = (CommunicationPreferencesFragment) this.target;
                CompoundButton a = comm.switchText;
                if (a == null) {
                    ObjectUtils.throwUninitialized("switchText");
                    throw null;
                }

                a.setChecked(false);
                a = comm.switchText;
                if (a == null) {
                    ObjectUtils.throwUninitialized("switchText");
                    throw null;
                }

                a.setOnCheckedChangeListener(new SettingsSwitchListener(comm));
                break;
            }

        }
    }

    @Override
    public void onDrawableLeftClick(View view) {
        // No action for the left drawable.
    }

    @Override
    public void onDrawableRightClick(View view) {
        switch (type) {
            case 4: {
                AddBankAccountFragment addBankAccountFragment = (AddBankAccountFragment) target;
                final Dialog dialog = new Dialog(Objects.requireNonNull(addBankAccountFragment.getMActivity()));
                dialog.setContentView(R.layout.layout_cvv);
                LinearLayout mLLSecuruiyCode = dialog.findViewById(R.id.ll_security_code);
                mLLSecuruiyCode.setVisibility(View.GONE);
                TextView txtSecuruityCode = (CMTextView) dialog.findViewById(R.id.txt_security_code);
                JSONObject mLanguageSpecific = StringResources.languageSpecific;
                String payment_us_check = mLanguageSpecific != null ? mLanguageSpecific.optString("payment_us_check") : null;
                if (payment_us_check == null) {
                    payment_us_check = "";
                }

                txtSecuruityCode.setText(payment_us_check);
                ImageView popup = dialog.findViewById(R.id.check_popup);
                if (popup != null) {
                    popup.setImageResource(R.drawable.check_popup);
                }

                ImageView imageView = dialog.findViewById(R.id.iv_cancel);
                if (imageView != null) {
                    imageView.setOnClickListener(new DialogCloseClickListener(dialog, 1));
                }

                dialog.show();
                break;
            }
            default: {
                EChequePaymentMethodFragment eChequePaymentMethodFragment = (EChequePaymentMethodFragment) target;
                final Dialog Dialog = new Dialog(Objects.requireNonNull(eChequePaymentMethodFragment.getMActivity()));
                Dialog.setContentView(R.layout.layout_cvv);
                LinearLayout LLSecuruiyCode = Dialog.findViewById(R.id.ll_security_code);
                LLSecuruiyCode.setVisibility(View.GONE);
                final TextView txtSecurityCode = (CMTextView) Dialog.findViewById(R.id.txt_security_code);
                JSONObject LanguageSpecific = StringResources.languageSpecific;
                String paymentUsCheck = LanguageSpecific != null ? LanguageSpecific.optString("payment_us_check") : null;
                if (paymentUsCheck == null) {
                    paymentUsCheck = "";
                }

                txtSecurityCode.setText(paymentUsCheck);
                String var0 = AppConfig.language;
                if (StringUtils.containsIgnoreCase(var0, "ENU", false)) {
                    ImageView iSetImg = Dialog.findViewById(R.id.check_popup);
                    if (iSetImg != null) {
                        iSetImg.setImageResource(R.drawable.check_popup);
                    }
                } else {
                    ImageView iSetImg = Dialog.findViewById(R.id.check_popup);
                    if (iSetImg != null) {
                        iSetImg.setImageResource(R.drawable.check_popup_es);
                    }
                }

                ImageView imageView = Dialog.findViewById(R.id.iv_cancel);
                if (imageView != null) {
                    imageView.setOnClickListener(new DialogCloseClickListener(Dialog, 5));
                }
                Dialog.show();
                break;
            }
        }
    }

    public DropDownSelectListener(int kind, Object result) {
        this.type = kind;
        this.target = result;
    }

}
