/*
 * FaqRequestHandler whose requestFaqs does nothing with the request it is given.
 */
package unnamed;

import com.rentatro.njezpass.entities.faqs.GetFaqModel;

public final class LocalFaqDataSource implements FaqRequestHandler {

    // region requestFaqs
    @Override
    public void requestFaqs(GetFaqModel.Request request) {

    }
    // endregion
}
