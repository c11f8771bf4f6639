package apptest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Violation resolution plans: set up (D5, E3) and their instalments paid (D5, E3). */
@RunWith(RobolectricTestRunner.class)
public class ResolutionPlanTest {

    /** On a violations screen: all selected, "Set up plan", the plan's terms agreed, and the plan asked for. */
    static void planOffer(AppDriver app) {
        app.click(R.id.cb_select_all);
        app.click(R.id.btn_set_up_vrp);
        app.settle();
        app.click(R.id.vrp_eligible_check_box);
        app.click(R.id.btn_vrp_plan_continue);
        app.settle();
        app.click(R.id.btn_set_up_vrp);
        app.settle();
    }

    /** On the plan offer: Continue, the saved Visa, Continue, the plan's terms ticked, Submit. */
    static void payPlanBySavedVisa(AppDriver app) {
        app.click(R.id.btn_continue);
        app.await("the payment methods", () -> app.shows("************1111"));
        app.clickText("************1111");
        app.click(R.id.btn_continue);
        app.await("the plan's verification", () -> app.shows("Payment Plan Verification"));
        app.click(R.id.cb_vrp_verification);
        app.click(R.id.btn_submit);
    }

    /** E3: from Home, the account's violations go on a plan paid first by a saved card; the plan stays on the account. */
    @Test
    public void theAccountsEligibleViolationsArePutOnAPlan() {
        AppDriver app = HomeJobsTest.home();
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        for (JsonElement violation : detail.getAsJsonArray("violationsList")) {
            violation.getAsJsonObject().addProperty("vrpEligible", "Y");
        }
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("V2026120188"));
        planOffer(app);
        assertTrue(app.screen(), app.shows("$16.45"));
        payPlanBySavedVisa(app);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up") && app.shows("Reference number: 100000001"));
        JsonObject plan = detail.getAsJsonArray("violResolutionPlanList").get(1).getAsJsonObject();
        assertEquals("14.80", plan.get("balance").getAsString());
        assertEquals("4.94", plan.get("monthlyPayAmt").getAsString());
        assertEquals(0, detail.getAsJsonArray("violationsList").size());
        JsonObject payment = PaymentsTest.taken().get(0).getAsJsonObject();
        assertEquals("SAVED 1.65", payment.get("method").getAsString() + " " + payment.get("amount").getAsString());
    }

    /** D5: a guest's notice goes on a plan kept on the account the guest signs in to, paid first by its saved card. */
    @Test
    public void aGuestsViolationsArePutOnAPlanOfTheAccountSignedInTo() {
        AppDriver app = PaymentsTest.notice("V40051123", "LMN2297");
        planOffer(app);
        app.type(R.id.et_userName, "dana.whitfield@example.com");
        app.type(R.id.et_password, "Tolls#2026");
        app.click(R.id.btn_login);
        app.await("the plan", () -> app.shows("100234567") && app.shows("$58.75"));
        payPlanBySavedVisa(app);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up"));
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        assertEquals("52.87", detail.getAsJsonArray("violResolutionPlanList").get(1).getAsJsonObject().get("balance").getAsString());
    }

    /** "Have a payment plan?" from the login screen: plan VRP1001 looked up with this e-mail address. */
    static AppDriver guestPlan(String email) {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.tv_pay_bill);
        app.await("the pay-bill screen", () -> app.activity() instanceof PayBillActivity);
        app.click(R.id.tv_have_a_payment_plan);
        app.type(R.id.et_payment_plan_num, "VRP1001");
        app.type(R.id.et_email, email);
        app.click(R.id.btn_view_bill);
        app.settle();
        return app;
    }

    /** On the plan's screen: its monthly amount, Pay Plan Amount, then this way to pay on the payment summary. */
    static void payMonthlyDue(AppDriver app, int option) {
        app.await("the plan", () -> app.shows("Monthly Due: $20.00"));
        app.click(R.id.rb_monthly_due);
        app.click(R.id.btn_pay_plan_amount);
        app.await("the payment methods", () -> app.dialog() == null);
        app.click(option);
    }

    static JsonObject keptPlan() {
        return AppDriver.server().state.data.getAsJsonObject("payments").getAsJsonObject("plans").getAsJsonObject("VRP1001");
    }

    static JsonObject accountPlan() {
        return AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail")
                .getAsJsonArray("violResolutionPlanList").get(0).getAsJsonObject();
    }

    /**
     * D5: a guest pays the plan's monthly instalment by card; the plan owes that much less and the instalment is paid;
     * OK shows the plan again, owing that much less.
     */
    @Test
    public void aGuestPaysAPlansInstalmentByCard() {
        AppDriver app = guestPlan("dana.whitfield@example.com");
        payMonthlyDue(app, R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        app.await("the plan's payment verification", () -> app.shows("Payment Verification") && app.shows("VRP1001"));
        assertFalse(app.screen(), app.shows("null"));
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        assertEquals(3, keptPlan().get("instalmentsPaid").getAsInt());
        assertEquals("60.00 60.00 60.00", keptPlan().get("balance").getAsString() + " " + accountPlan().get("balance").getAsString()
                + " " + accountPlan().get("amtPaid").getAsString());
        JsonObject payment = PaymentsTest.taken().get(0).getAsJsonObject();
        assertEquals("ViolationPaymentPlan CARD 20.00", payment.get("purpose").getAsString() + " " + payment.get("method").getAsString()
                + " " + payment.get("amount").getAsString());
        JsonObject transaction = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail")
                .getAsJsonArray("tollTxList").get(0).getAsJsonObject();
        assertEquals("Resolution plan VRP1001", transaction.get("description").getAsString());
        app.clickText("OK");
        app.await("the plan again", () -> app.shows("Total Due: $60.00"));
    }

    /** A wrong e-mail address finds no plan; an amount other than the instalment due is refused and the plan stays as it was. */
    @Test
    public void anUnknownPlanOrAnAmountBelowTheInstalmentIsRefused() {
        AppDriver app = guestPlan("dana@example.com");
        app.await("the server's error", () -> app.shows("We could not find a payment plan with that number and e-mail address."));
        app.clickText("OK");
        accountPlan().addProperty("monthlyDue", "15.00");
        app.type(R.id.et_email, "dana.whitfield@example.com");
        app.click(R.id.btn_view_bill);
        app.await("the plan", () -> app.shows("Monthly Due: $15.00"));
        app.click(R.id.rb_monthly_due);
        app.click(R.id.btn_pay_plan_amount);
        app.click(R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        app.await("the plan's payment verification", () -> app.shows("Payment Verification"));
        app.click(R.id.btn_submit);
        app.await("the server's error", () -> app.shows("The payment must be at least the amount due on the plan, $20.00, and no more than it owes, $80.00."));
        assertEquals("80.00", keptPlan().get("balance").getAsString());
        assertEquals(0, PaymentsTest.taken().size());
    }

    /** On the checkout: the terms ticked, Pay Now, and the plan's payment verification (showing this) submitted. */
    static void checkOutAndSubmit(AppDriver app, String shown) {
        app.click(R.id.cb_terms);
        app.click(R.id.btn_paynow);
        app.await("the plan's payment verification", () -> app.shows("Payment Verification") && app.shows(shown));
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
    }

    /** E3: from its violations, the signed-in account pays its plan's instalment by eCheck (AccountViolationPaymentPlan). */
    @Test
    public void theAccountPaysItsPlansInstalmentByECheck() {
        AppDriver app = HomeJobsTest.home();
        app.click(R.id.tv_view_all);
        payMonthlyDue(app, R.id.violation_pay_with_eCheck);
        app.click(R.id.btn_continue);
        app.settle();
        app.type(R.id.et_routing_number, "021000021");
        app.type(R.id.et_account_number, "55501234");
        app.click(R.id.btn_submit);
        app.settle();
        checkOutAndSubmit(app, "VRP1001");
        assertTrue(AppDriver.server().state.calls.contains("AccountViolationPaymentPlan"));
        assertEquals("60.00", accountPlan().get("balance").getAsString());
        assertEquals("ACH 20.00", PaymentsTest.taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + PaymentsTest.taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    /** E3: from Home's violations row, the plan's instalment is paid with the plan's saved bank account, typed in no more. */
    @Test
    public void theAccountPaysItsPlansInstalmentWithThePlansSavedBankAccount() {
        AppDriver app = HomeJobsTest.home();
        app.click(R.id.ll_violations_layout);
        payMonthlyDue(app, R.id.layout_vehicle_item);
        app.click(R.id.btn_continue);
        app.settle();
        checkOutAndSubmit(app, "CHECKING");
        assertEquals("60.00", accountPlan().get("balance").getAsString());
        assertEquals("SAVED 20.00", PaymentsTest.taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + PaymentsTest.taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    /** E3: the plan's details "Pay Plan Amount" ends the account's session and opens the plan as its guest payment does. */
    @Test
    public void aPlansDetailsOpenThePlanForPaymentAsAGuest() {
        AppDriver app = HomeJobsTest.home();
        app.click(R.id.tv_vrp_view_all);
        app.await("the plans", () -> app.shows("VRP1001"));
        app.click(R.id.ll_vrp_plan);
        app.await("the plan", () -> app.shows("*****4321"));
        app.click(R.id.btn_set_up_vrp);
        app.await("the plan to pay", () -> app.shows("Monthly Due: $20.00") && app.shows("Total Due: $80.00"));
        assertTrue(AppDriver.server().state.calls.contains("logoffUser"));
        assertTrue(AppDriver.server().state.sessions.values().stream().allMatch(session -> session.startsWith("guest:plan:")));
    }
}
