package unnamed;

import com.rentatro.njezpass.entities.statements.GetStatementsModel;

public final class StateHolder {
    /**
     * Public and mutable; it stays null until a caller assigns it.
     */
    public StatementResponseHandler state;

    /**
     * Asks the server for the account's statements between the two dates ("statementView"); the
     * answer goes to state. Without a session (no service id) nothing is sent.
     */
    public void getStatements(String startDate, String endDate) {
        String serviceId = AppConfig.serviceId;
        if (serviceId != null) {
            GetStatementsModel.Request request = new GetStatementsModel.Request(serviceId, startDate, endDate, "", "");
            request.setAction("statementView");
            RemoteStatementUseCase presenter = new RemoteStatementUseCase();
            presenter.view = state;
            presenter.statementView(request);
        }
    }
}
