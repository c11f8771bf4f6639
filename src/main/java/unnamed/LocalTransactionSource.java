package unnamed;

import com.rentatro.njezpass.entities.transactions.TransactionModel;

/**
 * The local stand-in for the transaction list: without a server there are no transactions to
 * load, so the request is only logged.
 */
public final class LocalTransactionSource implements TransactionDataSource {

    @Override
    public void fetchData(TransactionModel.Request request) {
        AppLogger.log("getTransactionList", "local source, no transactions", "TransactionFragment");
    }
}
