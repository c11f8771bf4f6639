/*
 * Declares six tag request operations. Each takes a Request object from the tags model package and
 * returns nothing, so these calls hand no result back to the caller directly.
 */
package unnamed;

import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel;
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel;
import com.rentatro.njezpass.entities.tags.RequestTagModel;
import com.rentatro.njezpass.entities.tags.TagsModel;
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel;

public interface TagRequestCallbacks {
    void fetchTags(TagsModel.Request request);

    void getOutStandingTransponderList(OutStandingTagsCountModel.Request request);

    void requestReplacementTag(RequestTagModel.Request request);

    void requestSupplies(RequestSuppliesModel.Request request);

    void requestTag(RequestTagModel.Request request);

    void verifyLostStolenTag(VerifyLostStolenTagModel.Request request);
}
