package unnamed;

import com.rentatro.njezpass.entities.statements.DownLoadStatementModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;

/**
 * The LOCAL source of the statement requests (the callers always pick REMOTE): like the app's
 * other local sources it accepts the requests, sends nothing and answers none.
 */
public final class LocalStatementUseCase implements StatementUseCase {
    public StatementResponseHandler callback;

    @Override
    public void statementView(GetStatementsModel.Request request) {
    }

    @Override
    public void downLoadStatementCorrespondenceView(DownLoadStatementModel.Request request) {
    }
}
