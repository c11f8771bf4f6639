/*
 * Builds a dialog that cannot be cancelled, fills the screen and has a see-through background,
 * using progress_bar_layout. It shows the spinner section and hides the horizontal one.
 * updatePercentage and updateProgressText write formatted text into the percentage and count
 * views, and both start at 0 of 100.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rentatro.ezpassnj.R;

import java.text.NumberFormat;
import java.util.Arrays;

/**
 * The app's full-screen loading dialog (progress_bar_layout: title, description, spinner; a
 * horizontal bar with percentage and count, hidden by default).
 */
public final class ProgressDialog extends AlertDialog {

    public static final int DEFAULT_STYLE = 0;

    public final String progressFormat;

    public final NumberFormat percentFormat;
    public final CsBaseActivity activity;

    public final TextView titleText;


    public final TextView descriptionText;
    public final TextView percentageText;
    public final TextView progressText;
    public final ProgressBar horizontalProgressBar;

    public ProgressDialog(CsBaseActivity mActivity) {
        // A theme id of 0 lets AlertDialog resolve its theme from the activity's alertDialogTheme
        // attribute.
        super(mActivity, 0);
        this.activity = mActivity;
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is set.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = window2 != null ? window2.getAttributes() : null;
        if (layoutParams != null) {
            // -1 is MATCH_PARENT. Together with the height below, it makes the window fill the
            // screen.
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -1;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // The edited attributes only take effect once they are passed back to the window.
            window3.setAttributes(layoutParams);
        }
        // Because a root is passed, the layout is attached to the new LinearLayout and that
        // wrapper is returned, so every findViewById below searches inside it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.progress_bar_layout, new LinearLayout(mActivity));
        // "%1d" and "%2d" are minimum widths, not argument indexes. For example, 42 and 100 give
        // "42/100", and 5 and 5 give "5/ 5".
        this.progressFormat = "%1d/%2d";
        this.percentFormat = NumberFormat.getPercentInstance();
        NumberFormat numberFormat = this.percentFormat;
        if (numberFormat != null) {
            // With no fraction digits, 1 of 3 shows as 33%.
            numberFormat.setMaximumFractionDigits(0);
        }
        View titleView = view.findViewById(R.id.title_text);
        this.titleText = (TextView) titleView;
        View descriptionView = view.findViewById(R.id.description_text);
        this.descriptionText = (TextView) descriptionView;
        this.percentageText = (TextView) view.findViewById(R.id.percentage_completion_text);
        this.progressText = (TextView) view.findViewById(R.id.progress_completion_text);
        this.horizontalProgressBar = (ProgressBar) view.findViewById(R.id.horizontal_progressbar);
        ProgressBar spinnerProgressBar = (ProgressBar) view.findViewById(R.id.spinner_progressbar);
        LinearLayout progressHorizontalLayout = (LinearLayout) view.findViewById(R.id.progress_horizontal_layout);
        LinearLayout progressSpinnerLayout = (LinearLayout) view.findViewById(R.id.progress_spinner_layout);
        if (progressSpinnerLayout != null) {
            progressSpinnerLayout.setVisibility(View.VISIBLE);
        }
        if (progressHorizontalLayout != null) {
            progressHorizontalLayout.setVisibility(View.GONE);
        }
        // Starts the views at 0% and 0/100.
        updatePercentage(0, 100);
        updateProgressText(0, 100);
        setView(view);
    }

    public final void updatePercentage(Integer progress, Integer max) {
        Double current ;
        Double total ;
        TextView textView = this.percentageText;
        NumberFormat numberFormat = this.percentFormat;
        if (numberFormat != null) {
            if (progress != null) {
                current = Double.valueOf((double) progress.intValue());
            } else {
                current = null;
            }
            if (max != null) {
                total = Double.valueOf((double) max.intValue());
            } else {
                total = null;
            }
            // These calls throw NullPointerException when progress or max is null, so callers must
            // pass both.
            current.getClass();
            total.getClass();
            double doubleValue = current;
            

            // The percent format multiplies by 100, so 25 of 100 becomes 0.25, which shows as 25%.
            SpannableString spannableString = new SpannableString(numberFormat != null ? numberFormat.format(doubleValue/total) : null);
            // Style 1 is bold, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, applied across the whole
            // text.
            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
            if (textView != null) {
                textView.setText(spannableString);
            }
        } else if (textView != null) {
            textView.setText("");
        }
    }

    public final void updateProgressText(Integer progress, Integer max) {
        TextView textView = this.progressText;
        String str = this.progressFormat;
        if (str != null) {
            if (textView != null) {
                // Example: progress 7 and max 20 show "7/20".
                String format = String.format(str, Arrays.copyOf(new Object[]{progress, max}, 2));
                textView.setText(format);
            }
        } else if (textView != null) {
            textView.setText("");
        }
    }
}
