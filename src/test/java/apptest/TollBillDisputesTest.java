package apptest;

import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Disputes of a guest's toll bills (D3): A with an attachment, B paid by card, C of a vehicle at home or away. */
@RunWith(RobolectricTestRunner.class)
public class TollBillDisputesTest {

    /** Toll bill 700150021's first invoice ticked, on the dispute screen, with this dispute type picked. */
    static AppDriver disputeInvoice(String type) {
        AppDriver app = PaymentsTest.notice("700150021", "KJT4821");
        assertFalse(app.view(R.id.btn_dispute_selected).isEnabled());
        PaymentsTest.tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_tollbill);
        app.click(R.id.btn_dispute_selected);
        app.settle();
        DisputesTest.pick(app, R.id.dd_dispute_type, type);
        return app;
    }

    @Test
    public void aGuestDisputesATollBillWithAReasonAndAnAttachment() throws IOException {
        AppDriver app = disputeInvoice("I am not responsible for this vehicle");
        assertTrue(AppDriver.server().state.calls.contains("InvoiceDisputeA1"));
        DisputesTest.attach(app, "bill-of-sale.pdf");
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        DisputesTest.pick(app, R.id.dd_reason_for_non_responsibility, "Vehicle sold before the date");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = DisputesTest.dispute(0);
        assertEquals("A1 SOLD OPEN bill-of-sale.pdf 700150021", dispute.get("kind").getAsString() + " " + dispute.get("reason").getAsString() + " "
                + dispute.get("status").getAsString() + " " + dispute.getAsJsonArray("attachments").get(0).getAsString() + " " + dispute.getAsJsonArray("items").get(0).getAsString());
        assertEquals("10.75", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
    }

    @Test
    public void aRentedVehiclesTollBillWaitsForTheRentalAgreement() throws IOException {
        AppDriver app = disputeInvoice("The vehicle was rented");
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        DisputesTest.attach(app, "rental-agreement.pdf");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        assertEquals("A2", DisputesTest.dispute(0).get("kind").getAsString());
    }
}
