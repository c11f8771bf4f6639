/*
 * Click listener bound to a ChatTranscriptFragment that forwards each click, with the clicked
 * view, to one of five static fragment handlers chosen by a fixed index.
 */
package unnamed;

import android.view.View;

import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment;

public final class ChatTranscriptClickListener implements View.OnClickListener {
    /**
     * Index fixed at construction; 0 to 3 pick the first four handlers.
     */
    public final int index;
    public final ChatTranscriptFragment fragment;

    public ChatTranscriptClickListener(ChatTranscriptFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                ChatTranscriptFragment.onFirstActionClick(this.fragment, v);
                return;
            case 1:
                ChatTranscriptFragment.onSecondActionClick(this.fragment, v);
                return;
            case 2:
                ChatTranscriptFragment.onThirdActionClick(this.fragment, v);
                return;
            case 3:
                ChatTranscriptFragment.onFourthActionClick(this.fragment, v);
                return;
            // Any other index, including negatives or values above 4, reaches the fifth handler.
            default:
                ChatTranscriptFragment.onFifthActionClick(this.fragment, v);
                return;
        }
    }
}
