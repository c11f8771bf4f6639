package unnamed;

import com.rentatro.njezpass.entities.faqs.GetFaqModel;

/**
 * A single method that receives the FAQ request model to act on.
 */
public interface FaqRequestHandler {

    /**
     * Requests FAQs based on the specified request.
     *
     * @param request The FAQ request.
     */
    void requestFaqs(GetFaqModel.Request request);
}
