/*
 * Reacts to a chosen pre-plan amount by saving it on the fragment and refreshing the login flags
 * from shared preferences. When logged in, the request's service id comes from the app config;
 * otherwise it comes from the fragment arguments. Plan bounds, plan amount and total due are
 * copied from the fragment's current response, and the request is then handed to the fragment to
 * submit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;

/**
 * Builds a resolution plan validation request from the entered pre-plan amount and the
 * fragment's current resolution plan details, and passes it to the fragment.
 */
public final class ResolutionPlanSubmitter implements PlanAmountListener {
    public final AvrpPaymentPlanFragment planFragment;

    public ResolutionPlanSubmitter(AvrpPaymentPlanFragment co2) {
        this.planFragment = co2;
    }

    @Override
    public final void onPrePlanAmountSet(String prePlanAmount) {
        String string = null;
        BaseBundle bundle;
        String string1;
        AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails;
        boolean z = false;
        String amount = null;
        AvrpViolationsValidateReq.AvrpViolationsValidateReq request;
        this.planFragment.pendingPrePlanAmt = prePlanAmount;
        // Login state defaults to false when the preference is absent. It is written into two
        // static flags, so later code reading them sees the value from this call.
        z = this.planFragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getBoolean("is_logged_in", z);
        AppState.isLoggedIn = z;
        PaymentRequestDispatcher.useAccountEndpoint = z;
        if(z){
            string1 = String.valueOf(AppConfig.serviceId);
            request=new AvrpViolationsValidateReq.AvrpViolationsValidateReq(string1,
                    "",
                    "", this.planFragment.avrpRequest != null ? this.planFragment.avrpRequest.getViolationListPayment() : null
            );
        }else{
            // Without a bundle or a serviceId argument, the string stays null and String.valueOf
            // turns it into the text "null".
            bundle= this.planFragment.getArguments();
            if(bundle!=null){
                string= bundle.getString("serviceId");
            }
            request= new AvrpViolationsValidateReq.AvrpViolationsValidateReq(
                    String.valueOf(string),
                    "",
                    "", this.planFragment.avrpRequest != null ? this.planFragment.avrpRequest.getViolationListPayment() : null);
        }
        AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails1;
        AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails2;
        AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails3;
        // Each of these fields falls back to null when the response or its plan details are
        // absent, then goes through String.valueOf like the others.
        AVRPResponse.AvrpResponse avrpResponse = this.planFragment.avrpResponse;
        request.setMinPrePlanAmount(String.valueOf((avrpResponse==null || (resolutionPlanDetails3=avrpResponse.getResolutionPlanDetails())==null) ? null : resolutionPlanDetails3.getMinPrePlanAmount()));
        AVRPResponse.AvrpResponse avrpResponse2 = this.planFragment.avrpResponse;
        request.setMaxPrePlanAmount(String.valueOf(((avrpResponse2==null || (resolutionPlanDetails2=avrpResponse2.getResolutionPlanDetails())==null) ? null : resolutionPlanDetails2.getMaxPrePlanAmount())));
        request.setPrePlanAmt(prePlanAmount);
        AVRPResponse.AvrpResponse avrpResponse3=this.planFragment.avrpResponse;
        request.setPlanAmt(String.valueOf((avrpResponse3==null || (resolutionPlanDetails1=avrpResponse3.getResolutionPlanDetails())==null) ? null : resolutionPlanDetails1.getPlanAmt()));
        AVRPResponse.AvrpResponse avrpResponse4 = this.planFragment.avrpResponse;
        if(avrpResponse4!=null){
            resolutionPlanDetails=avrpResponse4.getResolutionPlanDetails();
            if(resolutionPlanDetails!=null){
                amount=resolutionPlanDetails.getTotalDue();
            }
        }
        // With no response or no details, amount stays null and the total due is sent as the text
        // "null".
        request.setTotalDue(String.valueOf(amount));
        // Screen mode and action are fixed for this path, whatever the login state.
        request.setScreenMode("validateAmount");
        request.setAction("resolutionPlanSetup");
        this.planFragment.submitViolationsValidation(request);
    }
}
