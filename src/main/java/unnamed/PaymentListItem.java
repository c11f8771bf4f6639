package unnamed;

import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;

import java.util.List;

/**
 * Row of the payment-methods list that holds the saved cards and bank accounts.
 */
public final class PaymentListItem extends PaymentItem {
    public int count;
    public List<PaymentMethodsHierarchyModel.Cards> cards;
}
