package unnamed;

import android.app.Dialog;
import android.view.View;

import com.rentatro.njezpass.entities.tags.Transponder;

/**
 * An option of a tag's "report" overlay (ClickHandler2 case 4): closes the overlay and opens the
 * report screen for the tag. The argument order picks the option: (dialog, tag, adapter, number)
 * reports the tag lost, (dialog, adapter, tag, number) reports it stolen.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Transponder transponder;
    public final TagsListAdapter adapter;
    public final boolean stolen;

    public ReportClickListener(Dialog dialog, Transponder transponder, TagsListAdapter adapter, String tagNumber) {
        this.dialog = dialog;
        this.transponder = transponder;
        this.adapter = adapter;
        this.stolen = false;
    }

    public ReportClickListener(Dialog dialog, TagsListAdapter adapter, Transponder transponder, String tagNumber) {
        this.dialog = dialog;
        this.transponder = transponder;
        this.adapter = adapter;
        this.stolen = true;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String newStatus = StringResources.getString(stolen ? "tags_report_stolen" : "tags_report_lost");
        adapter.openReportLostStolen(transponder, newStatus, transponder != null ? transponder.getStatus() : null);
    }
}
