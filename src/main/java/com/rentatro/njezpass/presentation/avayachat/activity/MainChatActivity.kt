/*
 * Shows the chat transcript for the response passed in from the escalate request. The fragment is
 * built from the "result" extra and added into frame_container.
 */
package com.rentatro.njezpass.presentation.avayachat.activity

import android.os.Bundle
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage
import unnamed.CsBaseActivity

class MainChatActivity : CsBaseActivity() {
    override fun getLayoutId() = R.layout.activity_main_chat

    override fun initViews() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_chat)
        val b = intent.extras
        // When savedInstanceState is non-null, the fragment manager restores the transcript
        // fragment itself, so skipping this step avoids adding a duplicate.
        if (b != null && savedInstanceState == null)
            showChatTranscript(b.getSerializable("result") as ResponseMessage?)
    }

    fun showChatTranscript(chat: ResponseMessage?) {
        val chatTranscriptFragment =
            ChatTranscriptFragment.newInstance(chat)
        // If newInstance returns null, nothing is added and the container stays empty.
        if (chatTranscriptFragment != null) {
            val FragManager = getSupportFragmentManager()
            // Uses add, not replace, so this relies on being the only fragment placed in
            // frame_container.
            FragManager.beginTransaction()
                .add(
                    R.id.frame_container,
                    chatTranscriptFragment,
                    null
                )
                .commit()
        }
    }
}
