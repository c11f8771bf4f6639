package unnamed;

import com.rentatro.apollo.ui.CMDropDownView;

/**
 * Puts a security question dropdown back on the question it showed before a rejected pick (the
 * same question chosen twice): kind 0 the first, 1 the second, 2 the third dropdown of the
 * security questions screen.
 */
public final class QuestionResetTask implements Runnable {
    public final SecurityQuestionsFragment fragment;
    public final String previous;
    public final int kind;

    public QuestionResetTask(SecurityQuestionsFragment fragment, String previous, int kind) {
        this.fragment = fragment;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void run() {
        CMDropDownView dropDown;
        switch (kind) {
            case 0:
                dropDown = fragment.spinnerSecQuestionOne;
                break;
            case 1:
                dropDown = fragment.spinnerSecQuestionTwo;
                break;
            default:
                dropDown = fragment.spinnerSecQuestionThree;
                break;
        }
        if (dropDown != null && fragment.isAdded()) {
            dropDown.setSelectedValue(previous);
        }
    }
}
