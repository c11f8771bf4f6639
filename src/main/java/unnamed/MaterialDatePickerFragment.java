/*
 * Fragment that keeps a theme resource and calendar bounds across recreation. onCreate reads them
 * from saved state or from the arguments, and onSaveInstanceState writes them back under the same
 * keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MaterialDatePickerFragment<S> extends BaseSelectionFragment {
  public int themeResId;
  public CalendarBounds calendarConstraints;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A fresh instance has no saved state, so the arguments bundle supplies the keys; if the
    // arguments are also null, getInt throws.
    if (bundle == null) {
      bundle = getArguments();
    }
    themeResId = bundle.getInt("THEME_RES_ID_KEY");
    // A stored date selector is reported as unsupported, and calendarConstraints is then left
    // unset.
    if (bundle.getParcelable("DATE_SELECTOR_KEY") != null) {
      Logger6.reportUnsupported();
      return;
    }

    calendarConstraints = (CalendarBounds) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    final ContextThemeWrapper contextThemeWrapper =
        new ContextThemeWrapper(getContext(), themeResId);
    layoutInflater = layoutInflater.cloneInContext(contextThemeWrapper);
    // No view is created; this always fails.
    throw null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("THEME_RES_ID_KEY", themeResId);
    // The selector is always saved as null, so a restored instance passes the check in onCreate.
    outState.putParcelable("DATE_SELECTOR_KEY", null);
    outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
  }
}
