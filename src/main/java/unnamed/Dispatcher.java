package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment;
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.google.android.gms.tasks.Task;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.lanlazo.misnap.barcode.BarcodeFragment;

import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.HttpException;

public final class Dispatcher implements CacheListener, MenuModelCallback, ResultCallback2, CancelCallback, Callback,
        PermissionResultCallback, ContentBuilder, ResponseCallback, ClassDataLookup, OtpViewModel, ValueProvider,
        TaskContinuation {
    public static Dispatcher instance;
    public static volatile Dispatcher sharedInstance;
    public static final ConfigOptions defaultOptions;
    public static final Base64Encoder defaultLogger;
    public static final WindowInsetsHelper defaultDecoder;
    public final int kind;
    public Object target;

    static {
        defaultOptions = new ConfigOptions(0, false, false, 0, 0);
        defaultLogger = new Base64Encoder(22);
        defaultDecoder = new WindowInsetsHelper(17);
    }

    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                {
                    int none = MemoryUtil.NONE;
                    ComponentRegistry[] components = {FloatAdapters.registry, defaultDecoder};
                    FcmMessageHelper helper = new FcmMessageHelper(24, components);
                    this.target = helper;
                    break;
                }
            case 15:
                {
                    LoggerAndQueueHolder lh = new LoggerAndQueueHolder(0);
                    this.target = lh;
                    break;
                }
            case 20:
                {
                    HashSet set = new HashSet();
                    this.target = set;
                    break;
                }
            case 21:
                this.target = new TaggedDelegate(15, GaloisField.dataMatrixField);
                break;
            default:
        }
    }

    public static synchronized Dispatcher getInstance() {
        Dispatcher context2;
        if (instance == null) {
            instance = new Dispatcher(0);
        }
        context2 = instance;
        return context2;
    }

    @Override
    public void onTextChanged(String text, Object key) {
        int kind = this.kind;
        String okText = "";
        switch (kind) {
            case 3:
                {
                    AccountDetailsFragment ad = (AccountDetailsFragment) this.target;
                    ad.isLoadingStates = false;
                    if (StringUtils.textEquals(text, "", true)) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        stateDropDown.setSelectedValue("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("usStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                        CMTextInput input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.getEditText_2().setText("");
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setInputType(2);
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setMaxLength(5);
                    } else if (StringUtils.textEquals(text, "CAN", true)) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        stateDropDown.setSelectedValue("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesCanList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("canadaStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                        CMTextInput input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.getEditText_2().setText("");
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setInputType(1);
                        input = ad.zipCodeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("etZipCode");
                            throw null;
                        }
                        input.setMaxLength(6);
                    }
                    ad.isAddressLine1Valid = true;
                    ad.isMiddleInitialValid = false;
                    ad.isZipValid = false;
                    ad.updateContinueButton();
                    return;
                }
            case 5:
                {
                    AddBankAccountFragment2 fragment = (AddBankAccountFragment2) this.target;
                    fragment.isTypeSelected = true;
                    fragment.updateSaveButtons();
                    return;
                }
            case 6:
                {
                    AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;
                    fragment.hasCardNumber = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 7:
                {
                    AddCreditCardFragment2 fragment = (AddCreditCardFragment2) this.target;
                    fragment.isSaveYearValid = true;
                    fragment.updateSaveButtonState();
                    return;
                }
            case 8:
                {
                    AddEditPaymentMethodFragment fragment = (AddEditPaymentMethodFragment) this.target;
                    fragment.cardTypeSelected = true;
                    fragment.updateSaveButton();
                    new Handler(Looper.getMainLooper()).postDelayed(new ClipboardClearTask(fragment, 1), 500L);
                    return;
                }
            case 9:
                {
                    AddPlanFragment fragment = (AddPlanFragment) this.target;
                    fragment.pendingValue = String.valueOf(key);
                    if (!ObjectUtils.areEqual(fragment.pendingValue, "STANDARD")
                            && !ObjectUtils.areEqual(fragment.pendingValue, "PASI")
                            && !ObjectUtils.areEqual(fragment.pendingValue, "PACP")) {
                        View planDetails = fragment.llPlansDetails;
                        if (planDetails == null) {
                            ObjectUtils.throwUninitialized("llPlanDetails");
                            throw null;
                        }
                        planDetails.setVisibility(0);
                    } else {
                        View planDetails = fragment.llPlansDetails;
                        if (planDetails == null) {
                            ObjectUtils.throwUninitialized("llPlanDetails");
                            throw null;
                        }
                        planDetails.setVisibility(8);
                    }
                    Iterable addUploadTypes = fragment.addUploadTypes;
                    if (addUploadTypes != null) {
                        for (String uploadType : (Iterable<String>) addUploadTypes) {
                            String pendingValue = fragment.pendingValue;
                            if (pendingValue != null && StringSearchUtils.contains(pendingValue, uploadType, false)) {
                                View attachments = fragment.llAttachments;
                                if (attachments == null) {
                                    ObjectUtils.throwUninitialized("llAttachments");
                                    throw null;
                                }
                                attachments.setVisibility(0);
                                View additionalAttachments = fragment.tvAdditionalAttachments;
                                if (additionalAttachments == null) {
                                    ObjectUtils.throwUninitialized("tvAdditionalAttachments");
                                    throw null;
                                }
                                additionalAttachments.setVisibility(0);
                                continue;
                            }
                            View attachments = fragment.llAttachments;
                            if (attachments == null) {
                                ObjectUtils.throwUninitialized("llAttachments");
                                throw null;
                            }
                            attachments.setVisibility(8);
                            View additionalAttachments = fragment.tvAdditionalAttachments;
                            if (additionalAttachments == null) {
                                ObjectUtils.throwUninitialized("tvAdditionalAttachments");
                                throw null;
                            }
                            additionalAttachments.setVisibility(8);
                        }
                    }
                    return;
                }
            default:
                {
                    DisputeSelectedFragment fragment = (DisputeSelectedFragment) this.target;
                    fragment.selectedDisputeCode = key != null ? key.toString() : null;
                    TextView payButton = fragment.payTollDisputeFeeButton;
                    if (payButton == null) {
                        ObjectUtils.throwUninitialized("btnPayTollDisputeFee");
                        throw null;
                    }
                    JSONObject translations = AppConfig2.translations;
                    String submitText;
                    if (translations == null || (submitText = translations.optString("globaL_submit")) == null) {
                        submitText = "";
                    }
                    payButton.setText(submitText);
                    CMDropDownView reasonDropDown = fragment.reasonDropDown;
                    if (reasonDropDown == null) {
                        ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                        throw null;
                    }
                    reasonDropDown.setSelectedValue("");
                    TextView txtDisputeA1 = fragment.txtDisputeA1;
                    if (txtDisputeA1 == null) {
                        ObjectUtils.throwUninitialized("txtDisputeA1");
                        throw null;
                    }
                    txtDisputeA1.setText("");
                    fragment.isPasswordFilled = false;
                    if (StringUtils.textEquals(fragment.selectedDisputeCode, "Select Dispute Type", false)) {
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "", false)) {
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(0);
                        view = fragment.reasonDropDown;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                            throw null;
                        }
                        view.setVisibility(0);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.txtDisputeA1;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA1");
                            throw null;
                        }
                        view.setVisibility(0);
                        view = fragment.txtDisputeA2;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA2");
                            throw null;
                        }
                        view.setVisibility(8);
                        DisputeSubmitter2.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.currentActivity;
                        KeyStore keyStore = AppUtils.keyStore;
                        CsBaseActivity mActivity = fragment.getMActivity();
                        if (AppUtils.isNetworkConnected(mActivity)) {
                            BaseBundle arguments = fragment.getArguments();
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("acctViolationDisputeA1",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("ViolationDisputeA1",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    fragment.submitInvoiceDisputeAction(new InvoiceDisputeAModel.InvoiceListPayment(tollArgs
                                            != null ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "InvoiceDisputeA1");
                                }
                            }
                        } else {
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = AppConfig2.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = AppConfig2.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "", false)) {
                        View view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(0);
                        view = fragment.reasonDropDown;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("ddReasonNonresponsibility");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.txtDisputeA1;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA1");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.txtDisputeA2;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("txtDisputeA2");
                            throw null;
                        }
                        view.setVisibility(0);
                        DisputeSubmitter2.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.currentActivity;
                        KeyStore keyStore = AppUtils.keyStore;
                        CsBaseActivity mActivity = fragment.getMActivity();
                        if (AppUtils.isNetworkConnected(mActivity)) {
                            BaseBundle arguments = fragment.getArguments();
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("acctViolationDisputeA2",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitViolationDisputeAction("ViolationDisputeA2",
                                            new ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationList") : null));
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    fragment.submitInvoiceDisputeAction(new InvoiceDisputeAModel.InvoiceListPayment(tollArgs
                                            != null ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "InvoiceDisputeA2");
                                }
                            }
                        } else {
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = AppConfig2.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = AppConfig2.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "", false)) {
                        BaseBundle arguments = fragment.getArguments();
                        // Section B only applies when exactly one violation or toll bill is selected
                        singleItem: {
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                Bundle violationArgs = fragment.getArguments();
                                ArrayList items = violationArgs != null
                                        ? violationArgs.getParcelableArrayList("ViolationList") : null;
                                Integer count = items != null ? items.size() : null;
                                if (1 != count.intValue()) {
                                    break singleItem;
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if (!"tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    break singleItem;
                                }
                                Bundle tollArgs = fragment.getArguments();
                                ArrayList items = tollArgs != null
                                        ? tollArgs.getParcelableArrayList("tollBillList") : null;
                                Integer count = items != null ? items.size() : null;
                                if (1 != count.intValue()) {
                                    break singleItem;
                                }
                            }
                            View view = fragment.nonResponsibilityLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llSectionA1Layout");
                                throw null;
                            }
                            view.setVisibility(8);
                            view = fragment.ezPassCustomerLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llEZPassLayout");
                                throw null;
                            }
                            view.setVisibility(8);
                            view = fragment.sectionBLayout;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("llSectionBLayout");
                                throw null;
                            }
                            view.setVisibility(0);
                            view = fragment.payTollDisputeFeeButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnPayTollDisputeFee");
                                throw null;
                            }
                            view.setVisibility(8);
                            DisputeSubmitter2.sandboxMode = fragment.isLoggedIn;
                            CsBaseActivity current = NJEZPassApplication.currentActivity;
                            KeyStore keyStore = AppUtils.keyStore;
                            CsBaseActivity mActivity = fragment.getMActivity();
                            if (AppUtils.isNetworkConnected(mActivity)) {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("Violation".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    if (fragment.isLoggedIn) {
                                        Bundle violationArgs = fragment.getArguments();
                                        ViolationListPayment payment = new ViolationListPayment(violationArgs != null
                                                ? violationArgs.getParcelableArrayList("ViolationList") : null);
                                        fragment.showProgressDialog();
                                        DisputeController controller = fragment.controller;
                                        if (controller != null) {
                                            DataSource source = DataSource.REMOTE;
                                            DisputeService service = controller.service;
                                            DisputeSubmitter submitter;
                                            switch (source) {
                                                case LOCAL:
                                                    submitter = new LocalDisputeSubmitter();
                                                    break;
                                                case REMOTE:
                                                    submitter = new DisputeSubmitter2(service);
                                                    break;
                                                default:
                                                    ErrorReporter.throwNoMatchingBranch();
                                                    return;
                                            }
                                            VerifyViolationDisputeBModel.Request request = new VerifyViolationDisputeBModel.Request(
                                                    SessionHolder.session, payment);
                                            request.setAction("acctViolationDisputeB");
                                            submitter.verifyViolationBDispute(request);
                                        }
                                        return;
                                    }
                                    Bundle violationArgs = fragment.getArguments();
                                    ViolationListPayment payment = new ViolationListPayment(violationArgs != null
                                            ? violationArgs.getParcelableArrayList("ViolationList") : null);
                                    fragment.showProgressDialog();
                                    DisputeController controller = fragment.controller;
                                    if (controller != null) {
                                        DataSource source = DataSource.REMOTE;
                                        DisputeService service = controller.service;
                                        DisputeSubmitter submitter;
                                        switch (source) {
                                            case LOCAL:
                                                submitter = new LocalDisputeSubmitter();
                                                break;
                                            case REMOTE:
                                                submitter = new DisputeSubmitter2(service);
                                                break;
                                            default:
                                                ErrorReporter.throwNoMatchingBranch();
                                                return;
                                        }
                                        VerifyViolationDisputeBModel.Request request = new VerifyViolationDisputeBModel.Request(
                                                SessionHolder.session, payment);
                                        request.setAction("ViolationDisputeB");
                                        submitter.verifyViolationBDispute(request);
                                    }
                                    return;
                                }
                                BaseBundle tollFromArgs = fragment.getArguments();
                                if ("tollBill".equals(tollFromArgs != null ? tollFromArgs.getString("From") : null)) {
                                    Bundle tollArgs = fragment.getArguments();
                                    InvoiceListPayment payment = new InvoiceListPayment(tollArgs != null
                                            ? tollArgs.getParcelableArrayList("tollBillList") : null);
                                    fragment.showProgressDialog();
                                    DisputeController controller = fragment.controller;
                                    if (controller != null) {
                                        DataSource source = DataSource.REMOTE;
                                        DisputeService service = controller.service;
                                        DisputeSubmitter submitter;
                                        switch (source) {
                                            case LOCAL:
                                                submitter = new LocalDisputeSubmitter();
                                                break;
                                            case REMOTE:
                                                submitter = new DisputeSubmitter2(service);
                                                break;
                                            default:
                                                ErrorReporter.throwNoMatchingBranch();
                                                return;
                                        }
                                        VerifyInvoiceDisputeBModel.Request request = new VerifyInvoiceDisputeBModel.Request(
                                                SessionHolder.session, payment);
                                        request.setAction("InvoiceDisputeB");
                                        submitter.verifyInvoiceBDispute(request);
                                        return;
                                    }
                                }
                                return;
                            }
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = AppConfig2.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = AppConfig2.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                            return;
                        }
                        fragment.getMActivity().getClass();
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();
                        JSONObject validationConfig = AppConfig2.translations;
                        String message;
                        if (validationConfig == null || (message = validationConfig.optString("dispute_b_local_validation")) == null) {
                            message = "";
                        }
                        JSONObject okConfig = AppConfig2.translations;
                        if (okConfig != null) {
                            String ok = okConfig.optString("global_ok");
                            if (ok != null) {
                                okText = ok;
                            }
                        }
                        CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR,
                                new DialogActionHandler(23, fragment));
                    } else if (StringSearchUtils.contains(fragment.selectedDisputeCode, "", false)) {
                        View view = fragment.ezPassCustomerLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llEZPassLayout");
                            throw null;
                        }
                        view.setVisibility(0);
                        view = fragment.nonResponsibilityLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionA1Layout");
                            throw null;
                        }
                        view.setVisibility(8);
                        view = fragment.sectionBLayout;
                        if (view == null) {
                            ObjectUtils.throwUninitialized("llSectionBLayout");
                            throw null;
                        }
                        view.setVisibility(8);
                        if (fragment.isLoggedIn) {
                            view = fragment.txtC1EzPassCustomer;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c1_ez_pass_customer");
                                throw null;
                            }
                            view.setVisibility(0);
                            view = fragment.txtC1EzPassCustomerDesc;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c1_ez_pass_customer_desc");
                                throw null;
                            }
                            view.setVisibility(0);
                            view = fragment.txtC2EzPassCustomer;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c2_ez_pass_customer");
                                throw null;
                            }
                            view.setVisibility(0);
                            view = fragment.txtC2EzPassCustomerDesc;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_c2_ez_pass_customer_desc");
                                throw null;
                            }
                            view.setVisibility(0);
                            View usernameInput = fragment.usernameInput;
                            if (usernameInput != null) {
                                usernameInput.setVisibility(8);
                            }
                            View passwordInput = fragment.passwordInput;
                            if (passwordInput != null) {
                                passwordInput.setVisibility(8);
                            }
                            view = fragment.txtCaseSensitiveNote;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("txt_password_case_sensitive");
                                throw null;
                            }
                            view.setVisibility(8);
                            view = fragment.loginButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnLogin");
                                throw null;
                            }
                            view.setVisibility(0);
                            view = fragment.continueButton;
                            if (view == null) {
                                ObjectUtils.throwUninitialized("btnContinue");
                                throw null;
                            }
                            view.setVisibility(0);
                            fragment.isUsernameFilled = true;
                            fragment.isPasswordFilled = true;
                        }
                        fragment.updateEzPassViews();
                        DisputeSubmitter2.sandboxMode = fragment.isLoggedIn;
                        CsBaseActivity current = NJEZPassApplication.currentActivity;
                        KeyStore keyStore = AppUtils.keyStore;
                        CsBaseActivity mActivity = fragment.getMActivity();
                        if (AppUtils.isNetworkConnected(mActivity)) {
                            BaseBundle arguments = fragment.getArguments();
                            if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                                fragment.isDisputeTypePending = true;
                                if (fragment.isLoggedIn) {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitPptlBalanceDispute("", "", "", "", "", "", "", null,
                                            new ViolationDisputeCHomeModel.ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationListC") : null),
                                            null, "",
                                            DisputeCApiMethod.INSTANCE.getAccDisputeUsingPptlBalance(),
                                            "acctDisputeUsingPptlBalance");
                                } else {
                                    Bundle violationArgs = fragment.getArguments();
                                    fragment.submitPptlBalanceDispute("", "", "", "", "", "", "", null,
                                            new ViolationDisputeCHomeModel.ViolationListPayment(violationArgs != null
                                                    ? violationArgs.getParcelableArrayList("ViolationListC") : null),
                                            null, "",
                                            DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalance(),
                                            "DisputeUsingPptlBalance");
                                }
                            } else {
                                BaseBundle fromArgs = fragment.getArguments();
                                if ("tollBill".equals(fromArgs != null ? fromArgs.getString("From") : null)) {
                                    fragment.isDisputeTypePending = true;
                                    Bundle tollArgs = fragment.getArguments();
                                    fragment.submitInvoiceDisputeCHome("", "", "", "", "", "", "",
                                            new InvoiceDisputeCHomeModel.InvoiceListPayment(tollArgs != null
                                                    ? tollArgs.getParcelableArrayList("tollBillListC") : null),
                                            "", "",
                                            DisputeCApiMethod.INSTANCE.getInvoiceDisputeCHomeStep1(),
                                            null);
                                }
                            }
                        } else {
                            fragment.getMActivity().getClass();
                            FragmentActivity activity = fragment.requireActivity();
                            activity.getClass();
                            JSONObject connectionConfig = AppConfig2.translations;
                            String message;
                            if (connectionConfig == null || (message = connectionConfig.optString("global_check_connection")) == null) {
                                message = "";
                            }
                            JSONObject okConfig = AppConfig2.translations;
                            if (okConfig != null) {
                                String ok = okConfig.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onItemSelected(int i, String item) {
        switch (this.kind) {
            case 3:
                {
                    AccountDetailsFragment ad = (AccountDetailsFragment) this.target;
                    item.getClass();
                    if (item.equalsIgnoreCase("")) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        stateDropDown.setSelectedDescription("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("usStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                    } else if (item.equalsIgnoreCase("CAN")) {
                        CMDropDownView stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        stateDropDown.setSelectedDescription("");
                        stateDropDown = ad.stateDropDown;
                        if (stateDropDown == null) {
                            ObjectUtils.throwUninitialized("ddState");
                            throw null;
                        }
                        LinkedHashMap states = ad.statesCanList;
                        if (states == null) {
                            ObjectUtils.throwUninitialized("canadaStatesList");
                            throw null;
                        }
                        stateDropDown.setHashMap(states);
                    }
                    ad.isAddressLine1Valid = true;
                    ad.isMiddleInitialValid = false;
                    ad.updateContinueButton();
                    return;
                }
            case 5:
                {
                    item.getClass();
                    AddBankAccountFragment2 fragment = (AddBankAccountFragment2) this.target;
                    fragment.isTypeSelected = true;
                    fragment.updateSaveButtons();
                    return;
                }
            case 6:
                {
                    item.getClass();
                    AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;
                    fragment.hasCardNumber = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 7:
                {
                    item.getClass();
                    AddCreditCardFragment2 fragment = (AddCreditCardFragment2) this.target;
                    fragment.isSaveYearValid = true;
                    fragment.updateSaveButtonState();
                    return;
                }
            case 8:
                {
                    item.getClass();
                    AddEditPaymentMethodFragment fragment = (AddEditPaymentMethodFragment) this.target;
                    fragment.cardTypeSelected = true;
                    fragment.updateSaveButton();
                    return;
                }
            case 9:
                {
                    item.getClass();
                    return;
                }
            default:
                {
                    item.getClass();
                    return;
                }
        }
    }

    @Override
    public void onDialogDismissed(DialogInterface dialogInterface) {
        final int kind = this.kind;
        dialogInterface.getClass();
        switch (kind) {
            case 16:
                {
                    CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment) this.target;
                    CompoundButton textSwitch = fragment.textSwitchInfo;
                    if (textSwitch == null) {
                        ObjectUtils.throwUninitialized("textSwitchInfo");
                        throw null;
                    }
                    textSwitch.setChecked(false);
                    textSwitch = fragment.textSwitchInfo;
                    if (textSwitch == null) {
                        ObjectUtils.throwUninitialized("textSwitchInfo");
                        throw null;
                    }
                    textSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(fragment));
                    return;
                }
            default:
                ((ParkingProgramFragment) this.target).onBackButtonClicked();
                return;
        }
    }

    @Override
    public void onPermissionsResult(Object request) {
        Map map = (Map) request;
        FragmentManager manager = (FragmentManager) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        PendingPermissionRequest launched = (PendingPermissionRequest) manager.mLaunchedFragments.pollFirst();
        if (launched != null) {
            String who = launched.who;
            int requestCode = launched.requestCode;
            Fragment fragment = manager.mFragmentStore.findFragmentByWho(who);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new TaggedHandler(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        MenuItemClickListener callback = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (callback != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuClickListener) callback).toolbar;
            boolean handled;
            if (toolbar.mMenuHostHelper.onMenuItemSelected(menuItem)) {
                handled = true;
            } else {
                ToolbarItemClickListener listener = toolbar.mOnMenuItemClickListener;
                handled = listener != null
                        ? ((ToolbarActionBarHost) ((ActionBarMenuClicker) listener).actionBar).windowCallback.onMenuItemSelected(0, menuItem)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    public DecodeResult decode(BitGrid matrix) throws ChecksumException, FormatException {
        MatrixParser parser = new MatrixParser(matrix);
        SymbolVersion version = (SymbolVersion) parser.version;
        BitGrid readMatrix = (BitGrid) parser.readMatrix;
        int totalCodewords = version.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        BitGrid mappingMatrix = (BitGrid) parser.mappingMatrix;
        int numRows = mappingMatrix.height;
        int numColumns = mappingMatrix.width;
        int column = 0;
        boolean corner1Read = false;
        int resultOffset = 0;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        int row = 4;
        // Walks the modules diagonally, reading each of the four special corner layouts at most once
        do {
            int secondLastRow = numRows - 2;
            if (row == numRows && column == 0 && !corner1Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int bits = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(lastRow, 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(lastRow, 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset] = (byte) bits;
                resultOffset++;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == secondLastRow && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int lastColumn = numColumns - 1;
                int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(secondLastRow, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset] = (byte) bits;
                resultOffset++;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int lastRow = numRows - 1;
                int lastColumn = numColumns - 1;
                int thirdLastColumn = numColumns - 3;
                int secondLastColumn = numColumns - 2;
                int bits = (parser.readModule(lastRow, 0, numRows, numColumns) ? 1 : 0) << 1;
                if (parser.readModule(lastRow, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, thirdLastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, secondLastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, thirdLastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, secondLastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset] = (byte) bits;
                resultOffset++;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == secondLastRow && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int lastColumn = numColumns - 1;
                int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(secondLastRow, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(2, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(3, lastColumn, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset] = (byte) bits;
                resultOffset++;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward and to the right
                while (true) {
                    if (row < numRows && column >= 0 && !readMatrix.get(column, row)) {
                        codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row - 2;
                    int nextColumn = column + 2;
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row--;
                column += 5;
                // Sweep downward and to the left
                while (true) {
                    if (row >= 0 && column < numColumns && !readMatrix.get(column, row)) {
                        codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    int nextRow = row + 2;
                    int nextColumn = column - 2;
                    if (nextRow >= numRows || nextColumn < 0) {
                        break;
                    }
                    row = nextRow;
                    column = nextColumn;
                }
                row += 5;
                column--;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != version.totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        BlockLayout layout = version.blocks;
        BlockGroup[] groups = (BlockGroup[]) layout.groups;
        int ecCodewords = layout.ecCodewordsPerBlock;
        int totalBlocks = 0;
        for (BlockGroup group : groups) {
            totalBlocks += group.count;
        }
        CodewordBlock[] blocks = new CodewordBlock[totalBlocks];
        int numResultBlocks = 0;
        for (BlockGroup group : groups) {
            int i = 0;
            while (i < group.count) {
                int dataCodewords = group.dataCodewords;
                byte[] blockCodewords = new byte[ecCodewords + dataCodewords];
                blocks[numResultBlocks] = new CodewordBlock(dataCodewords, blockCodewords);
                i++;
                numResultBlocks++;
            }
        }
        // Codewords are interleaved across blocks; spread them back out
        int longerDataCodewords = blocks[0].codewords.length - ecCodewords;
        int shorterDataCodewords = longerDataCodewords - 1;
        int rawOffset = 0;
        for (int i = 0; i < shorterDataCodewords; i++) {
            int j = 0;
            while (j < numResultBlocks) {
                blocks[j].codewords[i] = codewords[rawOffset];
                j++;
                rawOffset++;
            }
        }
        boolean specialVersion = version.number == 24;
        int longerBlocks = specialVersion ? 8 : numResultBlocks;
        int j = 0;
        while (j < longerBlocks) {
            blocks[j].codewords[shorterDataCodewords] = codewords[rawOffset];
            j++;
            rawOffset++;
        }
        int maxLength = blocks[0].codewords.length;
        for (int position = longerDataCodewords; position < maxLength; position++) {
            int k = 0;
            while (k < numResultBlocks) {
                int blockIndex;
                if (specialVersion) {
                    blockIndex = (k + 8) % numResultBlocks;
                } else {
                    blockIndex = k;
                }
                int codewordIndex = specialVersion && blockIndex > 7 ? position - 1 : position;
                blocks[blockIndex].codewords[codewordIndex] = codewords[rawOffset];
                k++;
                rawOffset++;
            }
        }
        if (rawOffset == totalCodewords) {
            int totalDataBytes = 0;
            for (int i = 0; i < totalBlocks; i++) {
                totalDataBytes += blocks[i].dataCount;
            }
            byte[] resultBytes = new byte[totalDataBytes];
            for (int blockIndex = 0; blockIndex < totalBlocks; blockIndex++) {
                CodewordBlock block = blocks[blockIndex];
                byte[] blockCodewords = block.codewords;
                int dataCount = block.dataCount;
                int length = blockCodewords.length;
                int[] codewordInts = new int[length];
                for (int i = 0; i < length; i++) {
                    codewordInts[i] = blockCodewords[i] & 0xff;
                }
                try {
                    ((TaggedDelegate) this.target).correct(codewordInts, blockCodewords.length - dataCount);
                } catch (ReedSolomonException e) {
                    throw ChecksumException.getChecksumInstance();
                }
                for (int i = 0; i < dataCount; i++) {
                    blockCodewords[i] = (byte) codewordInts[i];
                }
                for (int i = 0; i < dataCount; i++) {
                    resultBytes[i * totalBlocks + blockIndex] = blockCodewords[i];
                }
            }
            BitReader reader = new BitReader(resultBytes);
            StringBuilder result = new StringBuilder(100);
            StringBuilder resultTrailer = new StringBuilder(0);
            ArrayList byteSegments = new ArrayList<>(1);
            EncodingMode mode = EncodingMode.ASCII_ENCODE;
            decodeLoop: do {
                if (mode == EncodingMode.ASCII_ENCODE) {
                    boolean upperShift = false;
                    do {
                        int oneByte = reader.readBits(8);
                        if (oneByte == 0) {
                            throw FormatException.getFormatInstance();
                        }
                        if (oneByte <= 128) {
                            if (upperShift) {
                                oneByte += 128;
                            }
                            oneByte--;
                            result.append((char) oneByte);
                            mode = EncodingMode.ASCII_ENCODE;
                            continue decodeLoop;
                        }
                        if (oneByte == 129) {
                            mode = EncodingMode.PAD_ENCODE;
                            continue decodeLoop;
                        }
                        if (oneByte <= 229) {
                            oneByte -= 130;
                            if (oneByte < 10) {
                                result.append('0');
                            }
                            result.append(oneByte);
                        } else {
                            if (oneByte == 230) {
                                mode = EncodingMode.C40_ENCODE;
                                continue decodeLoop;
                            }
                            if (oneByte == 231) {
                                mode = EncodingMode.BASE256_ENCODE;
                                continue decodeLoop;
                            }
                            if (oneByte == 232) {
                                result.append('\u001d');
                            } else if (oneByte != 233 && oneByte != 234) {
                                if (oneByte == 235) {
                                    upperShift = true;
                                } else if (oneByte == 236) {
                                    result.append("");
                                    resultTrailer.insert(0, "");
                                } else if (oneByte == 237) {
                                    result.append("");
                                    resultTrailer.insert(0, "");
                                } else {
                                    if (oneByte == 238) {
                                        mode = EncodingMode.ANSIX12_ENCODE;
                                        continue decodeLoop;
                                    }
                                    if (oneByte == 239) {
                                        mode = EncodingMode.TEXT_ENCODE;
                                        continue decodeLoop;
                                    }
                                    if (oneByte == 240) {
                                        mode = EncodingMode.EDIFACT_ENCODE;
                                        continue decodeLoop;
                                    }
                                    if (oneByte != 241 && oneByte >= 242 && (oneByte != 254 || reader.available() != 0)) {
                                        throw FormatException.getFormatInstance();
                                    }
                                }
                            }
                        }
                    } while (reader.available() > 0);
                    mode = EncodingMode.ASCII_ENCODE;
                } else {
                    modeSwitch: switch (mode) {
                        case C40_ENCODE:
                            {
                                int[] values = new int[3];
                                boolean upperShift = false;
                                int shift = 0;
                                do {
                                    if (reader.available() == 8) {
                                        break;
                                    }
                                    int firstByte = reader.readBits(8);
                                    if (firstByte == 254) {
                                        break;
                                    }
                                    StreamDecoding.parseTwoBytes(firstByte, reader.readBits(8), values);
                                    for (int i = 0; i < 3; i++) {
                                        int value = values[i];
                                        if (shift != 0) {
                                            if (shift != 1) {
                                                if (shift != 2) {
                                                    if (shift != 3) {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                    if (!upperShift) {
                                                        value += 96;
                                                        result.append((char) value);
                                                    } else {
                                                        value += 224;
                                                        result.append((char) value);
                                                        upperShift = false;
                                                    }
                                                } else {
                                                    char[] shiftChars = StreamDecoding.c40ShiftChars;
                                                    if (value >= 27) {
                                                        if (value == 27) {
                                                            result.append('\u001d');
                                                        } else {
                                                            if (value != 30) {
                                                                throw FormatException.getFormatInstance();
                                                            }
                                                            upperShift = true;
                                                        }
                                                    } else {
                                                        int charValue = shiftChars[value];
                                                        if (!upperShift) {
                                                            result.append((char) charValue);
                                                        } else {
                                                            charValue += 128;
                                                            result.append((char) charValue);
                                                            upperShift = false;
                                                        }
                                                    }
                                                }
                                            } else if (!upperShift) {
                                                result.append((char) value);
                                            } else {
                                                value += 128;
                                                result.append((char) value);
                                                upperShift = false;
                                            }
                                            shift = 0;
                                        } else if (value < 3) {
                                            shift = value + 1;
                                        } else {
                                            char[] basicChars = StreamDecoding.c40BasicChars;
                                            if (value >= 40) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            int charValue = basicChars[value];
                                            if (upperShift) {
                                                charValue += 128;
                                                result.append((char) charValue);
                                                upperShift = false;
                                            } else {
                                                result.append((char) charValue);
                                            }
                                        }
                                    }
                                } while (reader.available() > 0);
                                break;
                            }
                        case TEXT_ENCODE:
                            {
                                int[] values = new int[3];
                                boolean upperShift = false;
                                int shift = 0;
                                do {
                                    if (reader.available() == 8) {
                                        break;
                                    }
                                    int firstByte = reader.readBits(8);
                                    if (firstByte == 254) {
                                        break;
                                    }
                                    StreamDecoding.parseTwoBytes(firstByte, reader.readBits(8), values);
                                    for (int i = 0; i < 3; i++) {
                                        int value = values[i];
                                        if (shift != 0) {
                                            if (shift != 1) {
                                                if (shift != 2) {
                                                    if (shift != 3) {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                    char[] shift3Chars = StreamDecoding.textShift3Chars;
                                                    if (value >= 32) {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                    int charValue = shift3Chars[value];
                                                    if (!upperShift) {
                                                        result.append((char) charValue);
                                                    } else {
                                                        charValue += 128;
                                                        result.append((char) charValue);
                                                        upperShift = false;
                                                    }
                                                } else {
                                                    char[] shiftChars = StreamDecoding.textShiftChars;
                                                    if (value >= 27) {
                                                        if (value == 27) {
                                                            result.append('\u001d');
                                                        } else {
                                                            if (value != 30) {
                                                                throw FormatException.getFormatInstance();
                                                            }
                                                            upperShift = true;
                                                        }
                                                    } else {
                                                        int charValue = shiftChars[value];
                                                        if (!upperShift) {
                                                            result.append((char) charValue);
                                                        } else {
                                                            charValue += 128;
                                                            result.append((char) charValue);
                                                            upperShift = false;
                                                        }
                                                    }
                                                }
                                            } else if (!upperShift) {
                                                result.append((char) value);
                                            } else {
                                                value += 128;
                                                result.append((char) value);
                                                upperShift = false;
                                            }
                                            shift = 0;
                                        } else if (value < 3) {
                                            value++;
                                            shift = value;
                                        } else {
                                            char[] basicChars = StreamDecoding.textBasicChars;
                                            if (value >= 40) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            int charValue = basicChars[value];
                                            if (upperShift) {
                                                charValue += 128;
                                                result.append((char) charValue);
                                                upperShift = false;
                                            } else {
                                                result.append((char) charValue);
                                            }
                                        }
                                    }
                                } while (reader.available() > 0);
                                break;
                            }
                        case ANSIX12_ENCODE:
                            {
                                int[] values = new int[3];
                                do {
                                    if (reader.available() == 8) {
                                        break;
                                    }
                                    int firstByte = reader.readBits(8);
                                    if (firstByte == 254) {
                                        break;
                                    }
                                    StreamDecoding.parseTwoBytes(firstByte, reader.readBits(8), values);
                                    for (int i = 0; i < 3; i++) {
                                        int value = values[i];
                                        if (value == 0) {
                                            result.append('\r');
                                        } else if (value == 1) {
                                            result.append('*');
                                        } else if (value == 2) {
                                            result.append('>');
                                        } else if (value == 3) {
                                            result.append(' ');
                                        } else if (value < 14) {
                                            value += 44;
                                            result.append((char) value);
                                        } else {
                                            if (value >= 40) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            value += 51;
                                            result.append((char) value);
                                        }
                                    }
                                } while (reader.available() > 0);
                                break;
                            }
                        case EDIFACT_ENCODE:
                            while (reader.available() > 16) {
                                for (int i = 0; i < 4; i++) {
                                    int edifactValue = reader.readBits(6);
                                    if (edifactValue == 31) {
                                        // Unlatch: skip to the next byte boundary
                                        int bitsLeft = 8 - reader.bitOffset;
                                        if (bitsLeft != 8) {
                                            reader.readBits(bitsLeft);
                                        }
                                        break modeSwitch;
                                    }
                                    if ((edifactValue & 0x20) == 0) {
                                        edifactValue |= 0x40;
                                    }
                                    result.append((char) edifactValue);
                                }
                                if (reader.available() <= 0) {
                                    break;
                                }
                            }
                            break;
                        case BASE256_ENCODE:
                            {
                                int codewordPosition = reader.byteOffset;
                                int firstByte = reader.readBits(8);
                                int position = codewordPosition + 2;
                                int count = StreamDecoding.unrandomize(firstByte, codewordPosition + 1);
                                if (count == 0) {
                                    count = reader.available() / 8;
                                } else if (count >= 250) {
                                    count -= 249;
                                    int secondByte = reader.readBits(8);
                                    codewordPosition += 3;
                                    count = count * 250 + StreamDecoding.unrandomize(secondByte, position);
                                    position = codewordPosition;
                                }
                                if (count < 0) {
                                    throw FormatException.getFormatInstance();
                                }
                                byte[] segment = new byte[count];
                                int i = 0;
                                while (i < count) {
                                    if (reader.available() < 8) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    segment[i] = (byte) StreamDecoding.unrandomize(reader.readBits(8), position);
                                    i++;
                                    position++;
                                }
                                byteSegments.add(segment);
                                try {
                                    result.append(new String(segment, "ISO8859_1"));
                                    break;
                                } catch (UnsupportedEncodingException e) {
                                    ErrorReporter.throwWithCause("Platform does not support required encoding: ", e);
                                    return null;
                                }
                            }
                        default:
                            throw FormatException.getFormatInstance();
                    }
                    mode = EncodingMode.ASCII_ENCODE;
                }
            } while (mode != EncodingMode.PAD_ENCODE && reader.available() > 0);
            if (resultTrailer.length() > 0) {
                result.append(resultTrailer);
            }
            String text = result.toString();
            ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
            return new DecodeResult(resultBytes, text, segments, null);
        }
        ErrorReporter.throwIllegalArgument();
        return null;
    }

    @Override
    public void onResponse(CoroutineFlow call, ApiResponse response) {
        boolean success = response.raw.successful;
        CompletableFuture future = (CallFuture) this.target;
        if (success) {
            future.complete(response.body);
            return;
        }
        future.completeExceptionally(new HttpException(response));
    }

    @Override
    public void setFlags(int n) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, n);
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        BiometricSettingsFragment fragment;
        CompoundButton biometricSwitch;
        fragment = (BiometricSettingsFragment) this.target;
        biometricSwitch = fragment.biometricSwitch;
        if (biometricSwitch != null) {
            biometricSwitch.setChecked(false);
        }

        dialog.dismiss();
    }

    public byte[] readBlock(int length, long offset) {
        byte[] frameBuffer = (byte[]) this.target;
        int start = (int) offset;
        if (start >= 0 && length >= 0 && length + start >= 0 && start + length <= frameBuffer.length) {
            final byte[] array = new byte[length];
            System.arraycopy(frameBuffer, start, array, 0, length);
            return array;
        }
        ErrorReporter.throwWithMessage(StringBuilders.appendTail(new StringBuilder("Could not read block (block start: ")
                .append(start).append(", block length: ").append(length).append(", data length: "),
                frameBuffer.length, ")."));
        return null;
    }

    @Override
    public Object get() {
        final Context instance = (Context) ((Provider) this.target).get();
        final String packageName = instance.getPackageName();
        final String s = "Cannot return null from a non-@Nullable @Provides method";
        if (packageName == null) {
            ConstantSupplier.throwNullValue(s);
        }
        return packageName;
    }

    @Override
    public void showVerifiedEmail() {
        final SignUpEmailPhoneFragment signUpEmailPhoneFragment = (SignUpEmailPhoneFragment) this.target;
        signUpEmailPhoneFragment.cellPhoneEntered = true;
        TextView verifyEmailText = signUpEmailPhoneFragment.verifyEmailText;
        if (verifyEmailText == null) {
            ObjectUtils.throwUninitialized("tvVerifyEmail");
            throw null;
        }
        JSONObject translations = AppConfig2.translations;
        String verifiedText;
        if (translations == null || (verifiedText = translations.optString("verified_email")) == null) {
            verifiedText = "";
        }
        verifyEmailText.setText(verifiedText);
        verifyEmailText = signUpEmailPhoneFragment.verifyEmailText;
        if (verifyEmailText == null) {
            ObjectUtils.throwUninitialized("tvVerifyEmail");
            throw null;
        }
        verifyEmailText.setTextColor(signUpEmailPhoneFragment.requireContext().getColor(R.color.colorAccent));
        signUpEmailPhoneFragment.updateContinueButton();
    }

    @Override
    public void onPrepareMenu(MenuModel menuBuilder) {
        MenuModelCallback callback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onPrepareMenu(menuBuilder);
        }
    }

    @Override
    public TaskResult loadPaymentTasks(Object o) {
        final SettingsData settings = (SettingsData) o;
        final ReportController controller = ((ReportSendTask) this.target).controller;
        if (settings == null) {
            return TypeFactory.forResult(null);
        }
        return TypeFactory.whenAll(Arrays.asList(new Task[]{ReportController.createPendingTask(controller),
                controller.reportManager.sendReports(null, (BackgroundExecutor) controller.taskRunner.executor)}));
    }

    @Override
    public void onFailure(CoroutineFlow call, Throwable throwable) {
        final CallFuture future = (CallFuture) this.target;
        future.completeExceptionally(throwable);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public ClassRecord findHandler(ClassLookupKey javaEnumValueParameter) {
        javaEnumValueParameter.getClass();
        FragmentProvider lazyListKt = (FragmentProvider) this.target;
        final ClassId classId = javaEnumValueParameter.classId;
        classId.getClass();
        final ArrayList list = new ArrayList();
        lazyListKt.collectFragments(classId, list);
        for (TypeReference next : (ArrayList<TypeReference>) list) {
            if (next instanceof DeserializedFragment) {
                ClassRecord found = ((DeserializedFragment) next).dataFinder.findHandler(javaEnumValueParameter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResult(Object object) {
        final int kind = this.kind;
        Drawable drawable = null;
        switch (kind) {
            case 12:
                {
                    final byte[] array = (byte[]) object;
                    ((BarcodeFragment) this.target).processFinalFrameMessage(array, null);
                    return;
                }
            default:
                {
                    Integer state = (Integer) object;
                    FingerprintPromptFragment fragment = (FingerprintPromptFragment) this.target;
                    Handler handler = fragment.handler;
                    DialogResetTask resetTask = fragment.resetRunnable;
                    handler.removeCallbacks(resetTask);
                    int newState = state;
                    if (fragment.fingerprintIcon != null) {
                        int previousState = fragment.promptModel.previousState;
                        Context context = fragment.getContext();
                        if (context != null) {
                            int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                            if (previousState != 0 || newState != 1) {
                                if (previousState == 1 && newState == 2) {
                                    iconRes = R.drawable.fingerprint_dialog_error;
                                    drawable = context.getDrawable(iconRes);
                                } else if (previousState == 2 && newState == 1 || previousState == 1 && newState == 3) {
                                    drawable = context.getDrawable(iconRes);
                                }
                            } else {
                                drawable = context.getDrawable(iconRes);
                            }
                        }
                        if (drawable != null) {
                            fragment.fingerprintIcon.setImageDrawable(drawable);
                            if ((previousState != 0 || newState != 1)
                                    && (previousState == 1 && newState == 2 || previousState == 2 && newState == 1)) {
                                IconAnimator.animate(drawable);
                            }
                            fragment.promptModel.previousState = newState;
                        }
                    }
                    int colorState = state;
                    TextView helpText = fragment.helpText;
                    if (helpText != null) {
                        helpText.setTextColor(colorState == 2 ? fragment.errorColor : fragment.normalColor);
                    }
                    handler.postDelayed(resetTask, 2000L);
                    return;
                }
        }
    }

    public Dispatcher(boolean value) {
        kind = 11;
        target = new AtomicBoolean(value);
    }

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(TextView view) {
        kind = 26;
        target = new TextViewWrapper(view);
    }

    public Dispatcher(ReportSendTask task, String name) {
        kind = 19;
        this.target = task;
    }

    public Dispatcher(ClipData data, int source) {
        kind = 18;
        target = ContentInfoApi.newBuilder(data, source);
    }
}
