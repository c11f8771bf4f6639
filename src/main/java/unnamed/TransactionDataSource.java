package unnamed;

import com.rentatro.njezpass.entities.transactions.TransactionModel;

/**
 * Where the transactions screen gets a page of toll transactions: the server
 * (RemoteTransactionSource) or the local stand-in (LocalTransactionSource).
 */
public interface TransactionDataSource {
    void fetchData(TransactionModel.Request request);
}
