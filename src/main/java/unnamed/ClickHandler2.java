/*
 * Dispatches a single click listener on mode, casting the three constructor objects to types that
 * depend on that mode. Mode 0 prompts about payment methods or opens the payment methods screen, 1
 * toggles FAQ rows, 2 opens a licence plate image fragment, 3 sends a plan suspension request or
 * reports no network, and any other value shows a lost/stolen bottom sheet for a tag. Dialog texts
 * come from the StringResources.strings JSON. A lookup gives null only when that JSON is not
 * loaded, and it then falls back to an empty string. A mismatch between mode and argument types
 * fails with ClassCastException on click.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.apollo.ui.CMDateInput;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.entities.plans.PlanSuspendModel;
import com.rentatro.njezpass.entities.tags.Transponder;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.io.File;
import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONObject;

public final class ClickHandler2
        implements View.OnClickListener
{
    /**
     * Values 0 to 3 pick a case; every other value falls through to the tag overlay after the
     * switch.
     */
    public final int mode;
    /**
     * Untyped holders; their meaning is fixed only by the cast in the case that mode selects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler2(Object first, Object second, Object third, int mode)
    {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                IntValue paymentMethodsCount = (IntValue)this.first;
                ParkingProgramFragment fragment = (ParkingProgramFragment)this.second;
                ProfileModel.PresentationModel profile = (ProfileModel.PresentationModel)this.third;

                // A positive count shows a confirm dialog whose proceed action is a
                // TaggedDelegate2 bound to the fragment; zero or less goes to the feature flag
                // check.
                if (paymentMethodsCount.value > 0) {
                    // Without an attached activity nothing is shown and the click is ignored.
                    if (fragment.getMActivity() != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();

                        JSONObject obj = StringResources.strings;
                        // JSONObject.optString returns an empty string for a missing key, so the
                        // null check only covers strings not being loaded.
                        String title = (obj != null) ? obj.optString("app_name_without_italics") : null;
                        if (title == null) {
                            title = "";
                        }

                        obj = StringResources.strings;
                        String message = (obj != null) ? obj.optString("viol_login_paymethod_msg") : null;
                        if (message == null) {
                            message = "";
                        }

                        obj = StringResources.strings;
                        String proceedText = (obj != null) ? obj.optString("global_continue") : null;
                        if (proceedText == null) {
                            proceedText = "";
                        }

                        obj = StringResources.strings;
                        String cancelText = (obj != null) ? obj.optString("global_cancel") : null;
                        if (cancelText == null) {
                            cancelText = "";
                        }

                        CsBaseActivity.showConfirmDialog(
                                activity,
                                title,
                                message,
                                proceedText,
                                cancelText,
                                new TaggedDelegate2(24, fragment),
                                new DismissListener2()
                        );
                    }
                } else {
                    FeatureFlag flag = FeatureFlag.PAY_TYPE_CHANGE_REPLN;
                    flag.getClass();

                    String flags = AccessibilityUtils.featureFlags;
                    // The flag string holds one character per flag, indexed by the flag's value;
                    // for flags "0101" and a value of 2, charAt(2) is '0' and the replenishment
                    // dialog is shown. A '1', a null string or one too short to reach the index
                    // takes the direct navigation branch instead.
                    if (flags != null && flags.length() > flag.getValue() && '1' != flags.charAt(flag.getValue())) {
                        if (fragment.getMActivity() != null) {
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();

                            JSONObject obj = StringResources.strings;
                            String title = (obj != null) ? obj.optString("app_name_without_italics") : null;
                            if (title == null) {
                                title = "";
                            }

                            obj = StringResources.strings;
                            String message = (obj != null) ? obj.optString("key_replnish_payment_method") : null;
                            if (message == null) {
                                message = "";
                            }

                            obj = StringResources.strings;
                            String proceedText = (obj != null) ? obj.optString("global_continue") : null;
                            if (proceedText == null) {
                                proceedText = "";
                            }

                            obj = StringResources.strings;
                            String cancelText = (obj != null) ? obj.optString("global_cancel") : null;
                            if (cancelText == null) {
                                cancelText = "";
                            }

                            // Proceeding hands the profile and fragment to
                            // ChargeBackDialogListener.
                            CsBaseActivity.showConfirmDialog(
                                    activity,
                                    title,
                                    message,
                                    proceedText,
                                    cancelText,
                                    new ChargeBackDialogListener(profile, fragment),
                                    new DismissListener2()
                            );
                        }
                    } else {
                        Fragment paymentFragment = new PaymentMethodsHierarchyFragment();

                        FragmentActivity activity = fragment.getMActivity();
                        if (activity != null) {
                            FragmentManager manager = activity.getSupportFragmentManager();
                            if (manager != null) {
                                // Flushes queued fragment transactions so they are applied before
                                // the details fragment is shown.
                                manager.executePendingTransactions();
                            }
                        }

                        // Re-read with getActivity and cast to MainActivity; getClass throws
                        // NullPointerException early when the fragment is detached.
                        activity = fragment.getActivity();
                        activity.getClass();

                        MainActivity mainActivity = ((MainActivity)activity);
                        mainActivity.showDetailsFragment(
                                paymentFragment,
                                "PaymentMethodsHierarchyFragment",
                                true
                        );
                    }
                }

                return;
            }

            case 1: {
                LinearLayout view = (LinearLayout)this.first;
                FaqAdapter adapter = (FaqAdapter)this.second;
                FaqAdapter changeNotifier = adapter;
                FaqHeaderViewHolder holder = (FaqHeaderViewHolder)this.third;

                // Both branches record the clicked row and rebind rows 0 to the filtered FAQ
                // count; they differ only in the flags, which are true when the view was visible
                // and false when it was hidden.
                if (view.getVisibility() == View.VISIBLE) {
                    int pos = holder.getAdapterPosition();
                    adapter.selectedPosition = pos;

                    changeNotifier.notifyItemRangeChanged(
                            0,
                            adapter.filteredFaqs.length()
                    );

                    // Set after the notify call; RecyclerView rebinds changed rows on a later
                    // layout pass, so the rebound rows see these values.
                    adapter.allCollapsed = true;
                    adapter.toggled = true;
                } else {
                    int pos = holder.getAdapterPosition();
                    adapter.selectedPosition = pos;

                    changeNotifier.notifyItemRangeChanged(
                            0,
                            adapter.filteredFaqs.length()
                    );

                    adapter.allCollapsed = false;
                    adapter.toggled = false;
                }
                return;
            }

            case 2: {
                Bitmap fullIntent = (Bitmap)this.first;
                File bundle = (File)this.second;
                MultiTypeAdapter commercialName = (MultiTypeAdapter)this.third;

                // The bitmap and the file's name reach the image fragment through its arguments
                // bundle under the keys "photoImageBitmap" and "fileName".
                Fragment photoImageBitmap = new LicensePlateImageFragment();

                Bundle fileName = new Bundle();
                fileName.putParcelable("photoImageBitmap", fullIntent);
                fileName.putString("fileName", bundle.getName());
                photoImageBitmap.setArguments(fileName);

                Context originalValues = (Context)commercialName.context;
                // A null adapter context is reported as an uninitialized "context" property, and
                // the throw ends the method.
                if (originalValues == null) {
                    ObjectUtils.throwUninitialized("context");
                    throw null;
                }

                // The adapter's context must be a CsBaseActivity, which adds the fragment into
                // R.id.frameLayout.
                CsBaseActivity activity = (CsBaseActivity)originalValues;
                activity.addFragment(
                        R.id.frameLayout,
                        photoImageBitmap,
                        "LicencePlateViewImageFragment",
                        true
                );
                return;
            }

            case 3: {
                CMTextInput cmDateInput = (CMDateInput)this.first;
                PlanSuspendFragment fragment = (PlanSuspendFragment)this.second;
                GetPlanModel.Plan plan = (GetPlanModel.Plan)this.third;

                String startDate = String.valueOf(
                        cmDateInput != null ? cmDateInput.getText() : null
                );
                KeyStore keyStore = AppUtils.keyStore;

                // Offline, the error dialog is shown instead and no request is made.
                if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                    fragment.showProgressDialog();

                    DataHolder dataHolder = fragment.planPresenter;
                    // The request is built only when the fragment has a plan presenter; the
                    // progress dialog is already showing either way.
                    if (dataHolder != null) {
                        // A null plan sends null for the name, row id and API id.
                        String planName = (plan != null) ? plan.getPlanName() : null;
                        String rowId = (plan != null) ? plan.getRowId() : null;
                        String vectorApiId = (plan != null) ? plan.getVectorAPID() : null;

                        DataSource api = DataSource.REMOTE;
                        PlanApiCallback planApiCallback = dataHolder.data;
                        planApiCallback.getClass();
                        api.getClass();

                        PlanApi planApi2;
                        // The source is always REMOTE here, so a PlanApiClient wrapping the
                        // presenter's callback sends the request.
                        switch (api) {
                            case LOCAL:
                                planApi2 = new LocalPlansRepository();
                                break;
                            case REMOTE:
                                planApi2 = new PlanApiClient(planApiCallback);
                                break;
                            default:
                                ErrorReporter.throwUnmatchedBranch();
                                return;
                        }

                        String appId = AppConfig.serviceId;

                        PlanSuspendModel.Request request =
                                new PlanSuspendModel.Request(
                                        appId,
                                        planName,
                                        startDate,
                                        rowId,
                                        vectorApiId
                                );

                        // The action name is set on the request before suspendPlan is called.
                        request.setAction("suspendPlan");
                        planApi2.suspendPlan(request);
                    }
                } else {
                    fragment.getMActivity().getClass();
                    FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();

                    JSONObject obj = StringResources.strings;
                    String message = (obj != null) ? obj.optString("global_check_connection") : null;
                    if (message == null) {
                        message = "";
                    }

                    JSONObject obj2 = StringResources.strings;
                    String okText = (obj2 != null) ? obj2.optString("global_ok") : null;
                    if (okText == null) {
                        okText = "";
                    }

                    // An ERROR alert with a single OK button and no listener.
                    CsBaseActivity.showErrorDialog(
                            activity,
                            message,
                            okText,
                            AlertType.ERROR,
                            null
                    );
                }
                return;
            }
        }

        // Any other mode: report lost / stolen overlay for a tag
        TagsListAdapter adapter = (TagsListAdapter)this.first;
        Transponder transponder = (Transponder)this.second;
        String tagNumber = (String)this.third;

        // requireNonNull makes a null adapter context fail before the sheet is built.
        Context context = adapter.context;

        // Inflated with no parent, then set as the bottom sheet's content so findViewById on the
        // dialog can locate the two labels.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.fragment_tags_overlay,
                null
        );

        BottomSheetDialog dialog =
                new BottomSheetDialog(Objects.requireNonNull(context));

        dialog.setContentView(contentView);

        View tvReportLP = dialog.findViewById(R.id.tv_reportLost);
        // getClass throws NullPointerException right away if the layout lacks either label.
        tvReportLP.getClass();

        View tvReportStolen = dialog.findViewById(R.id.tv_reportStolen);
        tvReportStolen.getClass();

        CMTextView tvReportLost1 = (CMTextView)tvReportLP;
        CMTextView tvReportStolen1 = (CMTextView)tvReportStolen;

        JSONObject obj = StringResources.strings;
        String reportLostText = (obj != null) ? obj.optString("tags_report_lost") : null;
        if (reportLostText == null) {
            reportLostText = "";
        }
        tvReportLost1.setText(reportLostText);

        obj = StringResources.strings;
        String reportStolenText = (obj != null) ? obj.optString("tags_report_stolen") : null;
        if (reportStolenText == null) {
            reportStolenText = "";
        }
        tvReportStolen1.setText(reportStolenText);

        if (transponder != null) {
            String status = transponder.getStatus();

            // For a tag whose status is "stolen", ignoring case, the first label becomes the
            // upload-documents text and the stolen option is hidden.
            if (status != null && status.equalsIgnoreCase("stolen")) {
                JSONObject obj4 = StringResources.strings;
                String uploadDocsText = (obj4 != null) ? obj4.optString("contact_us_upload_document") : null;
                if (uploadDocsText == null) {
                    uploadDocsText = "";
                }

                tvReportLost1.setText(uploadDocsText);
                tvReportStolen1.setVisibility(View.GONE);
            }
        }

        tvReportLost1.setOnClickListener(
                new ReportClickListener(
                        dialog,
                        transponder,
                        adapter,
                        tagNumber
                )
        );

        // Same arguments as the lost listener, with the transponder and adapter passed in the
        // opposite order.
        tvReportStolen1.setOnClickListener(
                new ReportClickListener(
                        dialog,
                        adapter,
                        transponder,
                        tagNumber
                )
        );

        // The dialog is handed to both listeners and shown last, once its labels and listeners are
        // set.
        dialog.show();
    }
}
