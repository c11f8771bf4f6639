package unnamed;

import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;

/**
 * Where the correspondence screen gets a page of letters: the server
 * (RemoteCorrespondenceDataSource) or the local stand-in (LocalCorrespondenceDataSource).
 */
public interface RequestDataSource {
    void execute(GetCorrespondenceModel.Request request);
}
