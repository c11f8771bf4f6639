/*
 * Fetches a user's email data: it stores the app language, picks a LoginRepository for the data
 * source and sends a getUserEmailData request built from the four strings, with results going to
 * the stored ResponseListener.
 */
package unnamed;

import com.rentatro.njezpass.entities.login.GetUserEmailDataModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

public final class EmailFetcher {

    public ResponseListener service;

    public EmailFetcher(ResponseListener service) {
        this.service = service;
    }


    public final void fetchUserEmail(String str, String str2, String str3, String str4) {
        // The static language is overwritten on every call, before any repository is created.
        RemoteLoginRepository.language = NJEZPassApplication.language;
        // The source is fixed to REMOTE here, so requests go through RemoteLoginRepository.
        DataSource source = DataSource.REMOTE;
        ResponseListener dataSource = this.service;
        LoginRepository talkmanager;
         if(source==DataSource.LOCAL) {
            LocalLoginRepository callbacks = new LocalLoginRepository();
            talkmanager = callbacks;
            // The local repository gets its listener through a field after construction, while the
            // remote one takes it in its constructor.
            callbacks.listener = dataSource;
        }
         else if(source==DataSource.REMOTE) {
             talkmanager = new RemoteLoginRepository(dataSource);
         }
           else {
             // Runs only when the source is neither LOCAL nor REMOTE; nothing is sent then.
             ErrorReporter.reportError();
             return;
           }
        GetUserEmailDataModel.Request request = new GetUserEmailDataModel.Request(str, str2, str3, str4);
        request.setAction("getUserEmailData");
        talkmanager.getUserEmailData(request);
    }


}
