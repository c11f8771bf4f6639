/*
 * Typed getters that pull screen arguments out of a Bundle by fixed key, each using the Bundle
 * overload that takes the expected class. Those overloads return null when the key is absent or
 * the stored value is not of that class, so callers must handle null. tollBillList,
 * accountViolationList, violationPlanList and violationResPlanList each have a Parcelable-list
 * getter and a Serializable getter. tollBillListC is read with two different element classes, so
 * the getter a caller picks must match how the sender stored the value.
 */
package unnamed;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.Vehicle;
import com.rentatro.njezpass.entities.dispute.ViolationPayment;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel;
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleCompat {

	public static ArrayList getVehicles(Bundle bundle) {
		return bundle.getParcelableArrayList("vehiclesList", Vehicle.class);
	}

	public static ArrayList getTollBills(Bundle bundle) {
		return bundle.getParcelableArrayList("tollBillList", InvoicePayment.InvoicePaymentX.class);
	}

	public static ArrayList getViolations(Bundle bundle) {
		return bundle.getParcelableArrayList("violationList", ViolationPaymentModel.ViolationPayment.class);
	}

	/**
	 * The key is spelled selectdInvoiceList; a sender that puts the list under any other spelling
	 * leaves this getter returning null.
	 */
	public static ArrayList getSelectedInvoices(Bundle bundle) {
		return bundle.getParcelableArrayList("selectdInvoiceList", GetInvoiceDetailsModel.Invoice.class);
	}

	/**
	 * Plain cast with no Bundle involved; an object that does not implement OnBackInvokedCallback
	 * throws ClassCastException.
	 */
	public static OnBackInvokedCallback asBackCallback(Object obj) {
		return (OnBackInvokedCallback) obj;
	}

	/**
	 * Reads the same key as getTollBills, but as a Serializable ArrayList, for senders that stored
	 * the list with putSerializable.
	 */
	public static Serializable getSerializableTollBills(Bundle bundle) {
		return bundle.getSerializable("tollBillList", ArrayList.class);
	}

	/**
	 * Returns Object, so callers cast the result to VehicleEntry themselves.
	 */
	public static Object getVehicle(Bundle bundle) {
		return bundle.getParcelable("vehicle", VehicleEntry.class);
	}

	public static ArrayList getViolationPlans(Bundle bundle) {
		return bundle.getParcelableArrayList("violationPlanList", ViolationPaymentPlanModel.ViolationPaymentPlan.class);
	}

	/**
	 * Uses the vehicle entity class, not the dispute Vehicle class that getVehicles expects.
	 */
	public static Object getModel(Bundle bundle) {
		return bundle.getParcelable("model", com.rentatro.njezpass.entities.vehicle.Vehicle.class);
	}

	public static ArrayList getViolationResolutionPlans(Bundle bundle) {
		return bundle.getParcelableArrayList("violationResPlanList",
				ViolationPaymentPlanModel.ViolationResolutionPlan.class);
	}

	public static ArrayList getAccountViolations(Bundle bundle) {
		return bundle.getParcelableArrayList("accountViolationList",
				AccountViolationPaymentModel.ViolationPayment.class);
	}

	public static Serializable getSerializableAccountViolations(Bundle bundle) {
		return bundle.getSerializable("accountViolationList", ArrayList.class);
	}

	public static Serializable getSerializableViolationPlans(Bundle bundle) {
		return bundle.getSerializable("violationPlanList", ArrayList.class);
	}

	public static Serializable getSerializableViolationResolutionPlans(Bundle bundle) {
		return bundle.getSerializable("violationResPlanList", ArrayList.class);
	}

	/**
	 * Reads a single Parcelable under selectedCardList, while getPaymentTypes reads a list of the
	 * same Cards class under paymentTypeList.
	 */
	public static Object getSelectedCards(Bundle bundle) {
		return bundle.getParcelable("selectedCardList", PaymentMethodModel.Cards.class);
	}

	public static ArrayList getDisputeViolations(Bundle bundle) {
		return bundle.getParcelableArrayList("disputeViolationList", ViolationPayment.class);
	}

	public static Object getCheckScanDetails(Bundle bundle) {
		return bundle.getParcelable("checkScanImageDetails", CheckPaymentValidation.PresentationModel.class);
	}

	public static ArrayList getTollBillsC(Bundle bundle) {
		return bundle.getParcelableArrayList("tollBillListC",
				com.rentatro.njezpass.entities.dispute.InvoicePayment.class);
	}

	/**
	 * Shares the tollBillListC key with getTollBillsC but expects
	 * InvoiceDisputeCHomeModel.InvoicePayment elements.
	 */
	public static ArrayList getTollBillsCHome(Bundle bundle) {
		return bundle.getParcelableArrayList("tollBillListC", InvoiceDisputeCHomeModel.InvoicePayment.class);
	}

	public static ArrayList getPaymentTypes(Bundle bundle) {
		return bundle.getParcelableArrayList("paymentTypeList", PaymentMethodModel.Cards.class);
	}
}
