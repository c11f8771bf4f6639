/*
 * Serves two roles, chosen by type. Instances built from a View (type 1) pad that view by the
 * system insets. Instances parsed from a JSON string (type 0) hold the same five fields and write
 * them back as JSON in toString.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewPaddingListener implements OnApplyWindowInsetsListener {

    public final int type;

    public final Object connector;
    public final int widthSpec;
    public final int widthMode;
    public final int initialPadding;
    public final int width;

    public ViewPaddingListener(View connector, int widthSpec, int widthMode, int initialPadding,
                               int width)
    {
        type = 1;
        this.widthSpec = widthSpec;
        this.connector = connector;
        this.widthMode = widthMode;
        this.initialPadding = initialPadding;
        this.width = width;
    }

    /**
     * getInt and getString throw a JSONException when a key is missing or cannot be converted, so
     * an object is only built from complete input.
     */
    public ViewPaddingListener(String source) throws JSONException
    {
        type = 0;
        JSONObject data = new JSONObject(source);
        widthSpec = data.getInt("GENERATOR_KEY");
        widthMode = data.getInt("FILETYPE_KEY");
        initialPadding = data.getInt("FILELOCATION_KEY");
        width = data.getInt("ORIENTATION");
        connector = data.getString("PATH_KEY");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // Precondition: connector must be a View, as it is in type 1 instances; a type 0 instance
        // holds a String here.
        View target = (View) connector;

        // insets for the type mask 519; a, b and c are the left, top and right sides
        Insets margin = insets.getInsets(519);
        // A negative widthSpec leaves the height alone. Otherwise the height becomes widthSpec
        // plus the top inset, for example 56 + 24 = 80, and setLayoutParams applies it.
        if (widthSpec >= 0)
        {
            target.getLayoutParams().height = widthSpec + margin.top;
            target.setLayoutParams(target.getLayoutParams());
        }

        // Padding is the base field plus the inset rather than the current padding plus the inset,
        // so repeated inset passes don't pile up; bottom padding is left unchanged.
        target.setPadding(widthMode + margin.left, initialPadding + margin.top,
            width + margin.right, target.getPaddingBottom());
        return insets;
    }

    @Override
    public String toString()
    {
        switch (type)
        {
            case 0:
                JSONObject chars = new JSONObject();
                try
                {
                    chars.put("GENERATOR_KEY", widthSpec);
                    chars.put("FILETYPE_KEY", widthMode);
                    chars.put("FILELOCATION_KEY", initialPadding);
                    chars.put("ORIENTATION", width);
                    chars.put("PATH_KEY", ((String) connector));
                }
                catch (JSONException e)
                {
                    // A failed put is only printed, and toString still returns the JSON built so
                    // far.
                    e.printStackTrace();
                }
                return chars.toString();

            default:
                return super.toString();
        }
    }
}
