package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.statements.DownLoadStatementModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;

import java.util.ArrayList;

/**
 * The local stand-in for statements: without a server there are no statements, so the list
 * comes back empty and a download finds nothing.
 */
public final class LocalStatementUseCase implements StatementUseCase {
    public StatementPresenterCallback callback;

    @Override
    public void statementView(GetStatementsModel.Request request) {
        if (callback != null) {
            callback.onSuccess(RequestType.STATEMENTVIEW.ordinal(),
                    new GetStatementsModel.Response(new GetStatementsModel.StatementResponse(0, new ArrayList<>())));
        }
    }

    @Override
    public void downLoadStatementCorrespondenceView(DownLoadStatementModel.Request request) {
        if (callback != null) {
            callback.onError(new NzError.ErrorResponce("", "", null, null, null));
        }
    }
}
