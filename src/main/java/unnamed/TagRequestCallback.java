/*
 * Routes the results of tag-related requests to the BaseTagsFragment in fragment. onSuccess and
 * onError pick a branch by comparing the int request type with RequestType ordinals, and a type
 * matching no branch is ignored. Success branches cast the response to that request's model, fill
 * presentation models or shared flags, and for tag verification, supplies and lost/stolen they
 * open a SuccessFragment through MainActivity with labels from StringResources.strings. Most error
 * branches hide the progress dialog and hand the error to the fragment or its activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel;
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel;
import com.rentatro.njezpass.entities.tags.RequestTagModel;
import com.rentatro.njezpass.entities.tags.TagsModel;
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.util.Locale;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TagRequestCallback implements ResponseListener {


    /**
     * Never assigned in this class and used without a null check, so whoever creates this listener
     * must set it before the first callback.
     */
    public BaseTagsFragment fragment;

    @Override
    public final void onFailure(NzError.ErrorResponce responce) {
        fragment.showError(responce);
    }

    @Override
    public final void onSuccess(int requestType, Object responseModel) {
        BaseTagsFragment baseFragment = this.fragment;
        // requestType must be a RequestType ordinal, so the sender has to pass ordinal() of the
        // same enum; if the constants are reordered, both sides stay in step only as long as both
        // derive the number from the enum.
        if (requestType == RequestType.TAGS.ordinal()) {
            TagsModel.PresentationModel presentionModel = new TagsModel().new PresentationModel();
            // The cast relies on a TAGS request always answering with TagsModel.Response; any
            // other type throws ClassCastException here.
            presentionModel.setTransponderList(((TagsModel.Response) responseModel).getTransponderList().getTransponder());
            baseFragment.showTags(presentionModel);
            baseFragment.showTagsList();
        } else if (requestType == RequestType.REQUEST_TAG.ordinal()) {
            RequestTagModel.PresentationModel presentionModel = new RequestTagModel().new PresentationModel();
            // Only the deposit amount is copied into the model passed to showSummary.
            presentionModel.setDepositAmount(((RequestTagModel.Response) responseModel).getDepositAmount());
            baseFragment.hideProgressDialog();
            // This is a static flag, so it is shared by every BaseTagsFragment instance.
            BaseTagsFragment.tagRequested = true;
            baseFragment.showSummary(presentionModel);
        } else if (requestType == RequestType.REQUEST_TAG_VERIFICATION.ordinal()) {
            RequestTagModel.PresentationModel presentionModel = new RequestTagModel().new PresentationModel();
            baseFragment.hideProgressDialog();
            // These two flags are instance fields, unlike the static tagRequested, so only this
            // fragment is marked as verified.
            baseFragment.verificationDone = true;
            baseFragment.verificationSubmitted = true;
            Logger.getLogger(RequestTagLogger.class.getName()).warning("Request Tag Success..");
            Fragment msgFragment = new SuccessFragment();
            // The bundle starts with hideGreenBox true and then gets title, subtitle, origin,
            // button label and a success_screen key.
            Bundle args = ViewLabelUtils.createBundle("hideGreenBox", Boolean.valueOf(true));
            JSONObject jSONObject = StringResources.strings;
            String str = "";
            String optString2;
            String optString3;
            String optString4;
            // Each label falls back to str when the strings table is null.
            String optString = (jSONObject == null || (optString4 = jSONObject.optString("global_request_submitted")) == null) ? str : optString4;
            args.putString("msgTitle", optString);
            JSONObject jSONObject2 = StringResources.strings;
            String optString5 = (jSONObject2 == null || (optString3 = jSONObject2.optString("global_request_submitted_description")) == null) ? str : optString3;
            args.putString("msgSubTitle", optString5);
            args.putString("From", "RequestTags");
            JSONObject jSONObject3 = StringResources.strings;
            String optString6 = (jSONObject3 == null || (optString2 = jSONObject3.optString("global_ok")) == null) ? str : optString2;
            args.putString("btnTitle", optString6);

            args.putString("success_screen", "tag_request_submited");
            msgFragment.setArguments(args);
            // With no attached activity the screen is skipped, though the flags and progress
            // dialog have already been updated.
            if (baseFragment.getActivity() != null) {
                ((MainActivity) baseFragment.getActivity()).showDetailsFragment(msgFragment, "SuccessMsgFragment", true);
            }
        } else if (requestType == RequestType.REQUEST_SUPPLIES.ordinal()) {
            RequestSuppliesModel.PresentationModel presentionModel = new RequestSuppliesModel().new PresentationModel();
            presentionModel.setResponse((RequestSuppliesModel.Response) responseModel);
            baseFragment.hideProgressDialog();
            // The success screen is built only while the fragment is attached; the progress dialog
            // is hidden either way.
            if (baseFragment.isAdded()) {
                Logger.getLogger(RequestTagLogger.class.getName()).warning("Request Supplies Success..");
                Fragment msgFragment = new SuccessFragment();
                Bundle args = ViewLabelUtils.createBundle("hideGreenBox", Boolean.valueOf(true));
                JSONObject jSONObject = StringResources.strings;
                String str2 = "";
                String optString2;
                String optString = (jSONObject == null || (optString2 = jSONObject.optString("global_request_submitted")) == null) ? str2 : optString2;
                args.putString("msgTitle", optString);
                JSONObject jSONObject2 = StringResources.strings;

                String optString3 = (jSONObject2 == null || (optString = jSONObject2.optString("tag_request_submitted_description")) == null) ? str2 : optString;
                args.putString("msgSubTitle", optString3);
                JSONObject jSONObject3 = StringResources.strings;
                String optString6 = (jSONObject3 == null || (optString2 = jSONObject3.optString("global_ok")) == null) ? str2 : optString2;
                args.putString("btnTitle", optString6);

                args.putString("success_screen", "request_tag_supplies_submitted");
                args.putString("From", "RequestTags");
                msgFragment.setArguments(args);
                // Here the host is checked to be a MainActivity before the cast, and
                // showDetailsFragment gets false as its last argument, where the other two success
                // screens pass true.
                if (baseFragment.getActivity() != null && (baseFragment.getActivity() instanceof MainActivity)) {
                    ((MainActivity) baseFragment.getActivity()).showDetailsFragment(msgFragment, "SuccessMsgFragment", false);
                }
            }
        } else if (requestType == RequestType.VERIFY_LOST_STOLEN.ordinal()) {
            VerifyLostStolenTagModel.PresentationModel presentionModel = new VerifyLostStolenTagModel().new PresentationModel();
            presentionModel.setResponse((VerifyLostStolenTagModel.Response) responseModel);
            baseFragment.hideProgressDialog();
            // Both lost/stolen flags are static, so they are shared by all BaseTagsFragment instances.
            BaseTagsFragment.lostStolenVerified = true;

            ViewUtils.logWarning(RequestTagLogger.class, "Request Tag Success..");

            // Both flags are set before the screen is built, so they stay true even when no
            // MainActivity hosts the fragment.
            BaseTagsFragment.lostStolenCompleted = true;
            Fragment msgFragment = new SuccessFragment();
            Bundle args = ViewLabelUtils.createBundle("hideGreenBox", Boolean.valueOf(true));
            JSONObject jSONObject = StringResources.strings;
            String str3 = "";
            String optString;
            String optString2;
            String optString3;
            // Lost-tag texts are the default, and the stolen path below overwrites both.
            String optString4 = (jSONObject == null || (optString3 = jSONObject.optString("tags_lost_tag")) == null) ? str3 : optString3;
            JSONObject jSONObject2 = StringResources.strings;
            String optString5 = (jSONObject2 == null || (optString2 = jSONObject2.optString("tags_lost_tag_desc")) == null) ? str3 : optString2;

            String tagType = BaseFragment.lostOrStolenStatus;
            // Lowercasing with Locale.ROOT makes the match ignore case and device locale, e.g.
            // "Stolen" or "STOLEN" picks the stolen texts while any other value gets the lost
            // texts; the status must not be null, since toLowerCase is called on it directly.
            String name = tagType.toLowerCase(Locale.ROOT);

            if (name.equals("stolen")) {

                JSONObject jSONObject4 = StringResources.strings;
                optString4 = (jSONObject4 == null || (optString3 = jSONObject4.optString("tags_stolen_tag")) == null) ? str3 : optString3;
                JSONObject jSONObject5 = StringResources.strings;
                optString5 = (jSONObject5 == null || (optString = jSONObject5.optString("tags_stolen_tag_desc")) == null) ? str3 : optString;

                // Only the stolen path clears the shared status; after a lost confirmation it
                // keeps its value.
                BaseFragment.lostOrStolenStatus = "";
                args.putString("success_screen", "stolen_tag_confirmatoon");
            } else {
                args.putString("success_screen", "lost_tag_confirmation");
            }
            args.putString("From", "lostStolen");
            args.putString("msgTitle", optString4);

            args.putString("msgSubTitle", optString5);

            JSONObject jSONObject6 = StringResources.strings;
            String optString9 = (jSONObject6 == null || (optString = jSONObject6.optString("global_ok")) == null) ? str3 : optString;
            args.putString("btnTitle", optString9);

            msgFragment.setArguments(args);
            // instanceof is false for a null activity, so this single test also covers a detached
            // fragment.
            if (baseFragment.getActivity() instanceof MainActivity) {
                ((MainActivity) baseFragment.getActivity()).showDetailsFragment(msgFragment, "SuccessMsgFragment", true);
            }
        } else if (requestType == RequestType.OUTSTANDING_TAG.ordinal()) {
            OutStandingTagsCountModel.PresentationModel presentionModel = new OutStandingTagsCountModel().new PresentationModel();
            presentionModel.setOutStandingTagRequest(((OutStandingTagsCountModel.Response) responseModel).getOutStandingTagRequest());
            baseFragment.hideProgressDialog();
            // Unlike the TAGS branch, this one hides the progress dialog before showing the count.
            baseFragment.showOutstandingCount(presentionModel);
        }
    }

    @Override
    public final void onError(NzError.ErrorResponce errorResponce, int type) {
        BaseTagsFragment baseFragment = this.fragment;

        // For TAGS the error goes to the fragment's own showError, the null and non-null branches
        // pass the same value, and the dialog is not hidden.
        if (type == RequestType.TAGS.ordinal()) {
            if (errorResponce == null) {
                baseFragment.showError(null);
            } else {
                baseFragment.showError(errorResponce);
            }
        } else if (type == RequestType.REQUEST_TAG.ordinal()) {
            // The other request types share one pattern: hide the progress dialog, then forward
            // the error, possibly null, to the hosting CsBaseActivity.
            if (errorResponce == null) {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity = baseFragment.getMActivity();
                // When getMActivity returns null the error is dropped after the dialog is hidden.
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                }
            } else {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity2 = baseFragment.getMActivity();
                if (mActivity2 != null) {
                    mActivity2.showErrorResponse(errorResponce);
                }
            }
        } else if (type == RequestType.REQUEST_TAG_VERIFICATION.ordinal()) {
            if (errorResponce == null) {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity3 = baseFragment.getMActivity();
                if (mActivity3 != null) {
                    mActivity3.showErrorResponse(null);
                }
            } else {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity4 = baseFragment.getMActivity();
                if (mActivity4 != null) {
                    mActivity4.showErrorResponse(errorResponce);
                }
            }
        } else if (type == RequestType.REQUEST_SUPPLIES.ordinal()) {

            if (errorResponce == null) {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity5 = baseFragment.getMActivity();
                if (mActivity5 != null) {
                    mActivity5.showErrorResponse(null);
                }
            } else {

                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity6 = baseFragment.getMActivity();
                if (mActivity6 != null) {
                    mActivity6.showErrorResponse(errorResponce);
                }
            }
        } else if (type == RequestType.VERIFY_LOST_STOLEN.ordinal()) {
            if (errorResponce == null) {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity7 = baseFragment.getMActivity();
                if (mActivity7 != null) {
                    mActivity7.showErrorResponse(null);
                }
            } else {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity8 = baseFragment.getMActivity();
                if (mActivity8 != null) {
                    mActivity8.showErrorResponse(errorResponce);
                }
            }
        } else if (type == RequestType.OUTSTANDING_TAG.ordinal()) {
            // Same handling as the preceding types; any other type gets no handling at all.
            if (errorResponce == null) {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity9 = baseFragment.getMActivity();
                if (mActivity9 != null) {
                    mActivity9.showErrorResponse(null);
                }
            } else {
                baseFragment.hideProgressDialog();
                CsBaseActivity mActivity10 = baseFragment.getMActivity();
                if (mActivity10 != null) {
                    mActivity10.showErrorResponse(errorResponce);
                }
            }
        }
    }

}
