package unnamed;

import com.rentatro.njezpass.entities.statements.DownLoadStatementModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;

/**
 * The statement screens' data: the list of statements and a statement's PDF, from the server
 * (RemoteStatementUseCase) or the local stand-in (LocalStatementUseCase).
 */
public interface StatementUseCase {
    void statementView(GetStatementsModel.Request request);

    void downLoadStatementCorrespondenceView(DownLoadStatementModel.Request request);
}
