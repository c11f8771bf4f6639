package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.transactions.TransactionModel;

/**
 * Hands the transaction-list answers to the transactions screen: a page of transactions (with the
 * total count) on success; on an error the screen's empty state and the error dialog.
 */
public final class TransactionResponseHandler implements ResponseListener {
    public AbstractTransactionFragment view;

    @Override
    public void onSuccess(int requestType, Object response) {
        if (requestType == RequestType.TRANSACTION_LIST.ordinal()) {
            TransactionModel.TransactionList list = ((TransactionModel.Response) response).getTransactionList();
            TransactionModel.PresentationModel model = new TransactionModel().new PresentationModel();
            model.setTollTxList(list != null ? list.getTransaction() : null);
            model.setCount(list != null ? list.getCount() : null);
            view.hideProgressDialog();
            view.onTransactionsReceived(model);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce error, int requestType) {
        onError(error);
    }

    @Override
    public void onError(NzError.ErrorResponce error) {
        view.hideProgressDialog();
        view.onTransactionsLoadStarted();
        CsBaseActivity activity = view.getMActivity();
        if (activity != null) {
            activity.showErrorResponse(error);
        }
    }
}
