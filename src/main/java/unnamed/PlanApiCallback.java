/*
 * Receives the results of plan-related requests and applies them to the BasePlanFragment held in
 * the view field. Both onSuccess and the two-argument onFailure pick a branch by comparing the
 * request code with RequestType ordinals. The caller must therefore pass the ordinal of the
 * request it made, and unmatched codes do nothing. Successful load requests unwrap the response
 * into a presentation model and hand it to a fragment callback. Add, suspend, cancel and delete
 * instead show an info dialog with localized text from StringResources. Failures mostly close the
 * progress dialog and forward the error to the fragment's activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.plans.AddPlanModel;
import com.rentatro.njezpass.entities.plans.CancelPlanSuspensionModel;
import com.rentatro.njezpass.entities.plans.DeletePlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel;
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel;
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel;
import com.rentatro.njezpass.entities.plans.PlanSuspendModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlanApiCallback implements ResponseListener {

    /**
     * Must be assigned before any callback arrives, because every callback dereferences it without
     * a null check.
     */
    public BasePlanFragment view;

    /**
     * Failure without a request code: closes the progress dialog and shows the error only while
     * the fragment still has an activity.
     */
    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce) {
        BasePlanFragment baseHowEzPassWorkFragment = this.view;
        baseHowEzPassWorkFragment.hideProgressDialog();
        CsBaseActivity mActivity = baseHowEzPassWorkFragment.getMActivity();
        if (mActivity != null) {
            mActivity.showErrorResponse(errorResponce);
        }
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        BasePlanFragment fragment = this.view;
        List list = null;
        Object presentationModel = null;
        // Shared by all branches, so the button text falls back to an empty string when
        // StringResources holds no strings.
        String okText = "";
        if (i == RequestType.GET_PLAN_LIST.ordinal()) {
            GetPlanModel model = new GetPlanModel();
            GetPlanModel.PresentationModel presentation = model.new PresentationModel();
            obj.getClass();
            GetPlanModel.Response response = (GetPlanModel.Response) obj;
            // When the response has no plan list, the fragment still gets the plan field of a
            // fresh presentation model. A present list whose getPlan returns null throws
            // NullPointerException at the getClass check.
            if (response.getPlanList() != null) {
                GetPlanModel.PlanList planList = response.getPlanList();
                if (planList != null) {
                    presentationModel = planList.getPlan();
                }
                presentationModel.getClass();
                // The plans are cast to ArrayList, so getPlan must return an ArrayList or a
                // ClassCastException follows.
                presentation.setPlan((ArrayList) presentationModel);
            }
            fragment.hideProgressDialog();
            fragment.onPlanListLoaded(presentation.getPlan());
        } else
        if (i == RequestType.GET_PLAN_NAMES.ordinal()) {
            GetPlanNamesModel model = new GetPlanNamesModel();
            GetPlanNamesModel.PresentationModel presentation = model.new PresentationModel();
            obj.getClass();
            // A missing name list leaves presentationModel null, so the getClass call below throws
            // NullPointerException before the fragment is notified.
            GetPlanNamesModel.AccountSpecificPlanNameList planNameList = ((GetPlanNamesModel.Response) obj).getAccountSpecificPlanNameList();
            if (planNameList != null) {
                presentationModel = planNameList.getAccountPlanName();
            }
            presentationModel.getClass();
            presentation.setAccountPlanName((ArrayList) presentationModel);
            fragment.hideProgressDialog();
            fragment.onPlanNamesLoaded(presentation);
        } else
        if (i == RequestType.ADD_PLAN.ordinal()) {
            AddPlanModel model = new AddPlanModel();
            AddPlanModel.PresentationModel presentation = model.new PresentationModel();
            obj.getClass();
            // Only the email message is copied from the response, and the presentation holding it
            // is not passed on.
            presentation.setEmailMessage(((AddPlanModel.Response) obj).getEmailMessage());
            fragment.hideProgressDialog();
            // The dialog needs an attached fragment and a live activity; if either is missing, the
            // only visible effect of the success is the closed progress dialog.
            if (fragment.isAdded() && fragment.getMActivity() != null) {
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                JSONObject strings = StringResources.strings;
                String message;
                // With no strings loaded, message and okText both stay empty, which gives a dialog
                // with blank text and a blank button. org.json's optString returns an empty
                // string, not null, for a missing key.
                if (strings == null || (message = strings.optString("plan_added_successfully")) == null) {
                    message = "";
                }
                JSONObject okStrings = StringResources.strings;
                if (okStrings != null) {
                    String ok = okStrings.optString("global_ok");
                    if (ok != null) {
                        okText = ok;
                    }
                }
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO, new DialogBackButtonListener(fragment));
            }
        } else if (i == RequestType.GET_SUSPENDED_PLAN_LIST.ordinal()) {
            GetSuspendedPlanModel model = new GetSuspendedPlanModel();
            GetSuspendedPlanModel.PresentationModel presentation = model.new PresentationModel();
            obj.getClass();
            GetSuspendedPlanModel.PlanSuspensionList planSuspensionList = ((GetSuspendedPlanModel.Response) obj).getPlanSuspensionList();
            if (planSuspensionList != null) {
                presentationModel = planSuspensionList.getPlanSuspensionList();
            }
            // This branch leaves the progress dialog open, and a missing suspension list reaches
            // the fragment as null.
            presentation.setPlanSuspensionList((ArrayList) presentationModel);
            fragment.onSuspendedPlansLoaded(presentation.getPlanSuspensionList());
        } else if (i == RequestType.SUSPEND_PLAN.ordinal()) {
            PlanSuspendModel model = new PlanSuspendModel();
            PlanSuspendModel.PresentationModel presentation = model.new PresentationModel();
            // The response object is not read here. Only getMActivity is checked, and
            // requireActivity still throws IllegalStateException when the fragment is not
            // attached.
            fragment.hideProgressDialog();
            if (fragment.getMActivity() != null) {
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                JSONObject strings = StringResources.strings;
                String message;
                if (strings == null || (message = strings.optString("plan_suspended_successfully")) == null) {
                    message = "";
                }
                JSONObject okStrings = StringResources.strings;
                if (okStrings != null) {
                    String ok = okStrings.optString("global_ok");
                    if (ok != null) {
                        okText = ok;
                    }
                }
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO, new DialogBackButtonListener(fragment));
            }
        } else if (i == RequestType.CANCEL_PLAN_SUSPENSION.ordinal()) {
            CancelPlanSuspensionModel model = new CancelPlanSuspensionModel();
            CancelPlanSuspensionModel.PresentationModel presentation = model.new PresentationModel();
            fragment.hideProgressDialog();
            if (fragment.getMActivity() != null) {
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                JSONObject strings = StringResources.strings;
                String message;
                if (strings == null || (message = strings.optString("plan_cancelled_successfully")) == null) {
                    message = "";
                }
                JSONObject okStrings = StringResources.strings;
                if (okStrings != null) {
                    String ok = okStrings.optString("global_ok");
                    if (ok != null) {
                        okText = ok;
                    }
                }
                // Same flow as suspension, but the dialog gets a SuspensionCancelledAction instead
                // of a DialogBackButtonListener.
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO, new SuspensionCancelledAction(fragment));
            }
        } else
        if (i == RequestType.GET_PLAN_TRANSPONDERLIST.ordinal()) {
            GetPlanTransponderModel model = new GetPlanTransponderModel();
            GetPlanTransponderModel.PresentationModel presentation = model.new PresentationModel();
            obj.getClass();
            GetPlanTransponderModel.ExistingTransponderList existingTransponderList = ((GetPlanTransponderModel.Response) obj).getExistingTransponderList();
            // list stays null when the response has no transponder list, and the fragment then
            // receives a presentation holding null.
            if (existingTransponderList != null) {
                list = existingTransponderList.getExistingTransponder();
                presentationModel = list;
            }
            presentation.setExistingTransponder(list);
            fragment.hideProgressDialog();
            fragment.onTransponderPlanLoaded(presentation);
        } else if (i == RequestType.DELETE_PLAN.ordinal()) {
            DeletePlanModel model = new DeletePlanModel();
            DeletePlanModel.PresentationModel presentation = model.new PresentationModel();
            fragment.hideProgressDialog();
            // Same dialog flow as suspension, using the plan_deleted_successfully text.
            if (fragment.getMActivity() != null) {
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                JSONObject strings = StringResources.strings;
                String message;
                if (strings == null || (message = strings.optString("plan_deleted_successfully")) == null) {
                    message = "";
                }
                JSONObject okStrings = StringResources.strings;
                if (okStrings != null) {
                    String ok = okStrings.optString("global_ok");
                    if (ok != null) {
                        okText = ok;
                    }
                }
                CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO, new DialogBackButtonListener(fragment));
            }
        } else
        if (i == RequestType.PLAN_DETAILS.ordinal()) {
            PlansDescriptionsModel.PresentationModel descriptions = new PlansDescriptionsModel.PresentationModel();
            // data must hold JSON like
            // {"plansgroups":[{"title":"T","description":"D","plans":[{"header":"H","planName":"P","content":"C"}]}]},
            // and only the first group is read. Malformed JSON or an empty plansgroups array ends
            // in the catch below, which closes the progress dialog but does not notify the
            // fragment.
            try {
                obj.getClass();
                // A null static page load throws NullPointerException here, which the
                // JSONException catch does not handle.
                String data = ((PlansDescriptionsModel.Response) obj).getStaticPageLoad().getData();
                JSONObject root = new JSONObject(data);
                JSONArray groups = root.getJSONArray("plansgroups");
                Object firstGroup = null;
                // plansgroups is required. Without it getJSONArray throws JSONException, which
                // ends in the catch below.
                if (groups != null) {
                    firstGroup = groups.get(0);
                }
                firstGroup.getClass();
                // plans must exist in the first group; otherwise optJSONArray returns null and
                // plans.length() below throws NullPointerException, which escapes the
                // JSONException catch.
                JSONArray plans = ((JSONObject) firstGroup).optJSONArray("plans");
                // Title and description come from the same first group as plans, looked up again
                // through optJSONArray.
                JSONArray titleGroups = root.optJSONArray("plansgroups");
                Object titleGroup = null;
                if (titleGroups != null) {
                    titleGroup = titleGroups.get(0);
                }
                titleGroup.getClass();
                descriptions.setTitle(((JSONObject) titleGroup).optString("title"));
                JSONArray descriptionGroups = root.optJSONArray("plansgroups");
                if (descriptionGroups != null) {
                    presentationModel = descriptionGroups.get(0);
                }
                presentationModel.getClass();
                descriptions.setDescription(((JSONObject) presentationModel).optString("description"));
                ArrayList<PlansDescriptionsModel.PlanModel> planModels = new ArrayList<>();
                int length = plans.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject planJson = plans.getJSONObject(i2);
                    // Missing keys yield empty strings from optString, so these getClass checks do
                    // not fail: for example {"header":"H"} becomes PlanModel("H", "", ""). A
                    // non-object entry makes getJSONObject throw JSONException.
                    String header = planJson.optString("header");
                    header.getClass();
                    String planName = planJson.optString("planName");
                    planName.getClass();
                    String content = planJson.optString("content");
                    content.getClass();
                    planModels.add(new PlansDescriptionsModel.PlanModel(header, planName, content));
                }
                // Plans keep the array order, and the fragment is notified only after every entry
                // has parsed.
                descriptions.setPlanList(planModels);
                fragment.hideProgressDialog();
                fragment.onPlanDescriptionsLoaded(descriptions);
            } catch (JSONException unused) {
                fragment.hideProgressDialog();
            }
        }
    }

    /**
     * Request-specific failure with the same dispatch as onSuccess. Most branches close the
     * progress dialog and show the error when an activity is present.
     */
    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce, int i) {
        BasePlanFragment fragment = this.view;

        if (i == RequestType.GET_PLAN_LIST.ordinal()) {
            fragment.hideProgressDialog();
            CsBaseActivity mActivity = fragment.getMActivity();
            if (mActivity != null) {
                mActivity.showErrorResponse(errorResponce);
            }
        } else if (i == RequestType.GET_PLAN_NAMES.ordinal()) {
            fragment.hideProgressDialog();
            CsBaseActivity mActivity2 = fragment.getMActivity();
            if (mActivity2 != null) {
                mActivity2.showErrorResponse(errorResponce);
            }
        } else if (i == RequestType.ADD_PLAN.ordinal()) {
            fragment.hideProgressDialog();
            CsBaseActivity mActivity3 = fragment.getMActivity();
            if (mActivity3 != null) {
                mActivity3.showErrorResponse(errorResponce);
            }
        } else if (i == RequestType.GET_SUSPENDED_PLAN_LIST.ordinal()) {
            // The suspended-plan failure shows the error but leaves the progress dialog as is,
            // matching its success branch.
            CsBaseActivity mActivity4 = fragment.getMActivity();
            if (mActivity4 != null) {
                mActivity4.showErrorResponse(errorResponce);
            }
        } else if (i == RequestType.SUSPEND_PLAN.ordinal()) {
            fragment.hideProgressDialog();
            CsBaseActivity mActivity5 = fragment.getMActivity();
            if (mActivity5 != null) {
                mActivity5.showErrorResponse(errorResponce);
            }
        } else if (i == RequestType.CANCEL_PLAN_SUSPENSION.ordinal()) {
            fragment.hideProgressDialog();
            CsBaseActivity mActivity6 = fragment.getMActivity();
            if (mActivity6 != null) {
                mActivity6.showErrorResponse(errorResponce);
            }
        } else {
            if (i == RequestType.GET_PLAN_TRANSPONDERLIST.ordinal()) {
                // A transponder list failure closes the dialog without showing any error, then
                // returns.
                fragment.hideProgressDialog();
                return;
            }
            // Delete and plan-detail failures follow the common pattern of closing the dialog and
            // reporting the error.
            if (i == RequestType.DELETE_PLAN.ordinal()) {
                fragment.hideProgressDialog();
                CsBaseActivity mActivity7 = fragment.getMActivity();
                if (mActivity7 != null) {
                    mActivity7.showErrorResponse(errorResponce);
                }
            } else if (i == RequestType.PLAN_DETAILS.ordinal()) {
                fragment.hideProgressDialog();
                CsBaseActivity mActivity8 = fragment.getMActivity();
                if (mActivity8 != null) {
                    mActivity8.showErrorResponse(errorResponce);
                }
            }
        }
    }
}
