package unnamed;

import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel;
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel;
import com.rentatro.njezpass.entities.tags.RequestTagModel;
import com.rentatro.njezpass.entities.tags.TagsModel;
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel;

/**
 * The LOCAL source of the tag requests (the callers always pick REMOTE, TagsPresenter): like the
 * app's other local sources it accepts the requests and sends nothing. Its name also labels the
 * tag log lines.
 */
public final class RequestTagLogger implements TagRequestCallbacks {
    @Override
    public final void fetchTags(TagsModel.Request request) {
    }

    @Override
    public final void getOutStandingTransponderList(OutStandingTagsCountModel.Request request) {
    }

    @Override
    public final void requestReplacementTag(RequestTagModel.Request request) {
    }

    @Override
    public final void requestSupplies(RequestSuppliesModel.Request request) {
    }

    @Override
    public final void requestTag(RequestTagModel.Request request) {
    }

    @Override
    public final void verifyLostStolenTag(VerifyLostStolenTagModel.Request request) {
    }
}
