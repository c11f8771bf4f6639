/*
 * Turns clicks on the contact-us screen into actions on a ServiceRequestFragment, reading and
 * changing its views, its attachment map and its row tags. Submitting copies the typed message
 * onto the fragment and checks connectivity. It then collects the topic, subtopic, attachment
 * paths and guest fields and passes them to setRequestData on a data source built around the
 * presenter's repository. Adding and removing rows keeps llAttachments, the path map and the
 * visibility of the add control in step. Labels and dialog text come from the
 * StringResources.strings JSON and fall back to an empty string when that JSON is null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Click handler shared by the contact-us screen. type picks the action: 0 submits the service
 * request, 1 opens the list of previous requests, 3 removes an added attachment row, and any
 * other value adds an attachment row.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The screen whose views and state every branch reads and changes.
     */
    public final ServiceRequestFragment fragment;

    public ContactUsClickListener(ServiceRequestFragment serviceRequestFragment, int i) {
        this.type = i;
        this.fragment = serviceRequestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Shared fallback text. Each branch assigns it at most once, for a button or label, before
        // using it.
        String str = "";
        ServiceRequestFragment serviceRequestFragment = this.fragment;
        switch (i) {
            case 0:
                CMTextInput messageEdt = serviceRequestFragment.messageEdt;
                if (messageEdt != null) {
                    // The message is stored on the fragment first, so the getMessage read below
                    // sees the current text.
                    serviceRequestFragment.setMessage(String.valueOf(messageEdt.getEditText().getText()));
                    KeyStore keyStore = AppUtils.keyStore;
                    CsBaseActivity mActivity = serviceRequestFragment.getMActivity();
                    mActivity.getClass();
                    // Without a connection, the else branch shows a check-connection error dialog
                    // and nothing is sent.
                    if (AppUtils.isNetworkConnected(mActivity)) {
                        // Sending needs a signed-in account id (AppConfig.serviceId) or a guest
                        // first name (getPendingValue). With neither, the method returns before
                        // showing the loading indicator.
                        if (AppConfig.serviceId == null && serviceRequestFragment.getPendingValue() == null) {
                            return;
                        }
                        CsBaseActivity mActivity2 = serviceRequestFragment.getMActivity();
                        if (mActivity2 != null) {
                            mActivity2.showLoading();
                        }
                        CMDropDownView cMDropDownView = serviceRequestFragment.subTopicDropDown;
                        if (cMDropDownView != null) {
                            String selectedValue = cMDropDownView.getSelectedValue();
                            // The subtopic "CAN'T LOGON" is sent as "CAN"; every other subtopic is
                            // sent exactly as it is displayed.
                            if ("CAN'T LOGON".equals(selectedValue)) {
                                selectedValue = "CAN";
                            }
                            CMDropDownView cMDropDownView2 = serviceRequestFragment.topicDropDown;
                            if (cMDropDownView2 != null) {
                                String selectedValue2 = cMDropDownView2.getSelectedValue();
                                HashMap hashMap = serviceRequestFragment.getAttachmentPaths();
                                String str2 = serviceRequestFragment.getMessage();
                                if (str2 != null) {
                                    // A guest's first name, last name, email and cell phone; all
                                    // null for a signed-in account.
                                    String str3 = serviceRequestFragment.getPendingValue();
                                    String str4 = serviceRequestFragment.getPendingName();
                                    String str5 = serviceRequestFragment.getPendingLabel();
                                    String str6 = serviceRequestFragment.getPendingText();
                                    hashMap.getClass();
                                    // The progress dialog is shown even when the presenter is
                                    // null, and in that case no request is built.
                                    serviceRequestFragment.showProgressDialog();
                                    ServiceRequestPresenter presenter = serviceRequestFragment.getPresenter();
                                    if (presenter != null) {
                                        // The attachment map is derived from the raw path map
                                        // together with the activity, and both maps are passed to
                                        // setRequestData.
                                        HashMap attachmentMap = ClassRegistry.buildAttachmentMap(hashMap, serviceRequestFragment.getMActivity());
                                        // The app's current language is copied into a static on
                                        // ServiceRequestController before the data source is
                                        // created.
                                        ServiceRequestController.language = NJEZPassApplication.language;
                                        DataSource dataSource2 = DataSource.REMOTE;
                                        ServiceRequestHandler repository = presenter.repository;
                                        repository.getClass();
                                        dataSource2.getClass();
                                        ContactUsApi dataSource;
                                        // The source is set to REMOTE just above, so the LOCAL and
                                        // default branches are not taken here. REMOTE wraps the
                                        // presenter's repository in a ServiceRequestController.
                                        switch (dataSource2) {
                                            case LOCAL:
                                                dataSource = new LocalServiceRequestDataSource();
                                                break;
                                            case REMOTE:
                                                dataSource = new ServiceRequestController(repository);
                                                break;
                                            default:
                                                ErrorReporter.unexpectedValue();
                                                return;
                                        }
                                        // A signed-in account sends its id together with the guest
                                        // fields. Without an account id, the request is sent only
                                        // when a guest first name exists, and the account id is
                                        // passed as null.
                                        String accountId = AppConfig.serviceId;
                                        if (accountId != null) {
                                            dataSource.setRequestData(selectedValue2, selectedValue, hashMap, attachmentMap, str2, accountId, str3, str4, str5, str6);
                                        } else if (str3 != null) {
                                            dataSource.setRequestData(selectedValue2, selectedValue, hashMap, attachmentMap, str2, null, str3, str4, str5, str6);
                                        }
                                    }
                                } else {
                                    // Each null-field branch calls throwUninitialized with the
                                    // field's name and then executes throw null, which in Java
                                    // raises a NullPointerException if that call returns.
                                    ObjectUtils.throwUninitialized("message");
                                    throw null;
                                }
                            } else {
                                ObjectUtils.throwUninitialized("topicDropDown");
                                throw null;
                            }
                        } else {
                            ObjectUtils.throwUninitialized("subTopicDropDown");
                            throw null;
                        }
                    } else {
                        serviceRequestFragment.getMActivity().getClass();
                        FragmentActivity requireActivity = serviceRequestFragment.requireActivity();
                        requireActivity.getClass();
                        // The message and the button text are both looked up in the strings JSON.
                        // When that JSON is null, each stays an empty string.
                        JSONObject jSONObject3 = StringResources.strings;
                        String goodCredsMessage2;
                        if (jSONObject3 == null || (goodCredsMessage2 = jSONObject3.optString("global_check_connection")) == null) {
                            goodCredsMessage2 = "";
                        }
                        JSONObject jSONObject4 = StringResources.strings;
                        if (jSONObject4 != null) {
                            String optString = jSONObject4.optString("global_ok");
                            if (optString != null) {
                                str = optString;
                            }
                        }
                        // Shown on the activity returned by requireActivity, as an ERROR alert
                        // with null as the last argument.
                        CsBaseActivity.showErrorDialog(requireActivity, goodCredsMessage2, str, AlertType.ERROR, null);
                    }
                    return;
                } else {
                    ObjectUtils.throwUninitialized("messageEdt");
                    throw null;
                }
            case 1:
                // Pushes a PreviousRequestsFragment through MainActivity under the tag
                // "ViewServiceRequestFragment". The cast throws ClassCastException if the hosting
                // activity is not a MainActivity.
                FragmentActivity activity = serviceRequestFragment.getActivity();
                activity.getClass();
                ((MainActivity) activity).showDetailsFragment(new PreviousRequestsFragment(), "ViewServiceRequestFragment", true);
                return;
            case 3: {
                // The remove control of an added attachment row: the row goes, with its file.
                View row = (View) view.getParent();
                CMTextInput rowInput = row.findViewById(R.id.edt_attachment);
                Object tag = rowInput.getEditText().getTag();
                // Slots 1 to 4 are compared with the EditText's tag. For example, the tag
                // "attachment3" removes the entry keyed by the Integer 3, and a tag outside these
                // slots removes nothing.
                for (int slot = 1; slot < 5; slot++) {
                    if (("attachment" + slot).equals(tag)) {
                        serviceRequestFragment.getAttachmentPaths().remove(slot);
                    }
                }
                // The row is the parent of the clicked control, so removing it also removes that
                // control.
                serviceRequestFragment.llAttachments.removeView(row);
                // A free row brings back the add control.
                serviceRequestFragment.tvAdditionalAttachments.setVisibility(View.VISIBLE);
                return;
            }
            default:
                ViewGroup viewGroup = serviceRequestFragment.llAttachments;
                if (viewGroup != null) {
                    // The last row is a FrameLayout whose first child is the attachment input. If
                    // that input is empty, it shows an error and no new row is added, so the last
                    // row must be filled before another is added.
                    View lastChild = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                    lastChild.getClass();
                    View childAt = ((FrameLayout) lastChild).getChildAt(0);
                    childAt.getClass();
                    if (TextUtils.isEmpty(String.valueOf(((CMTextInput) childAt).getText()))) {
                        ViewGroup viewGroup2 = serviceRequestFragment.llAttachments;
                        if (viewGroup2 != null) {
                            View lastChild2 = viewGroup2.getChildAt(viewGroup2.getChildCount() - 1);
                            lastChild2.getClass();
                            View childAt2 = ((FrameLayout) lastChild2).getChildAt(0);
                            childAt2.getClass();
                            CMTextInput attachmentInput = (CMTextInput) childAt2;
                            CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
                            JSONObject jSONObject5 = StringResources.strings;
                            if (jSONObject5 != null) {
                                String optString = jSONObject5.optString("contact_us_please_upload_attachment");
                                if (optString != null) {
                                    str = optString;
                                }
                            }
                            // Marks the empty last input with the ERROR state and the localized
                            // upload prompt.
                            attachmentInput.showStatus(validationState, str, true);
                            return;
                        }
                        ObjectUtils.throwUninitialized("llAttachments");
                        throw null;
                    }
                    // Inflated with no parent, so the row gets default layout params when addView
                    // attaches it below.
                    View viewInstanceOptionalImageAttachmentBinding = LayoutInflater.from(serviceRequestFragment.getMActivity()).inflate(R.layout.view_attachment, (ViewGroup) null);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).setTag("attachment" + serviceRequestFragment.nextAttachmentIndex());
                    ((CMTextView) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.txt_action)).setTag("action" + serviceRequestFragment.nextAttachmentIndex());
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText().setTag("attachment" + serviceRequestFragment.nextAttachmentIndex());
                    CMTextInput attachmentInput2 = (CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment);
                    JSONObject jSONObject6 = StringResources.strings;
                    String label;
                    if (jSONObject6 == null || (label = jSONObject6.optString("global_attachments_optional")) == null) {
                        label = "";
                    }
                    attachmentInput2.setLabel(label);
                    TextView actionView = (CMTextView) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.txt_action);
                    JSONObject jSONObject7 = StringResources.strings;
                    if (jSONObject7 != null) {
                        String optString2 = jSONObject7.optString("global_plus_upload");
                        if (optString2 != null) {
                            str = optString2;
                        }
                    }
                    actionView.setText(str);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText().setFocusable(false);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText().setClickable(true);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText().setLongClickable(false);
                    ((CMTextView) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.txt_action)).setOnClickListener(serviceRequestFragment);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText().setOnClickListener(serviceRequestFragment);
                    ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).setDrawableClickListener(serviceRequestFragment);
                    ViewGroup viewGroup3 = serviceRequestFragment.llAttachments;
                    if (viewGroup3 != null) {
                        viewGroup3.addView(viewInstanceOptionalImageAttachmentBinding);
                        View editText_2 = ((CMTextInput) viewInstanceOptionalImageAttachmentBinding.findViewById(R.id.edt_attachment)).getEditText();
                        editText_2.getClass();
                        // The accessibility delegate is attached only after the row is in the
                        // layout, with kind 0.
                        editText_2.setAccessibilityDelegate(new TextInputAccessibilityDelegate((android.widget.EditText) editText_2, 0));
                        ViewGroup viewGroup4 = serviceRequestFragment.llAttachments;
                        if (viewGroup4 != null) {
                            // Once four or more rows exist, the add control is hidden; for
                            // example, adding the fourth row sets it to GONE. The remove branch
                            // shows it again.
                            if (viewGroup4.getChildCount() >= 4) {
                                View textView = serviceRequestFragment.tvAdditionalAttachments;
                                if (textView != null) {
                                    textView.setVisibility(View.GONE);
                                    return;
                                } else {
                                    ObjectUtils.throwUninitialized("tvAdditionalAttachments");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            ObjectUtils.throwUninitialized("llAttachments");
                            throw null;
                        }
                    } else {
                        ObjectUtils.throwUninitialized("llAttachments");
                        throw null;
                    }
                } else {
                    ObjectUtils.throwUninitialized("llAttachments");
                    throw null;
                }
        }
    }
}
