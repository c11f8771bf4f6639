package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

/**
 * The login screen's language choice ("ENGLISH" / "ESPAÑOL"): closes the popup, stores the code
 * ("ENU" / "ESN") as "app_language", loads that language's labels, tells the server (pushService
 * LANGUAGE) and reloads the drop-down lists in it, then shows the login screen again in the new
 * language.
 */
public final class LanguageSelectionHandler implements SelectableListAdapter.OnItemSelected {
    public final PopupWindow popupWindow;
    public final LoginFragment fragment;

    public LanguageSelectionHandler(PopupWindow popupWindow, LoginFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item) {
        popupWindow.dismiss();
        LoginActivity activity = (LoginActivity) fragment.getMActivity();
        if (activity == null) {
            return;
        }
        String code = "ESPAÑOL".equals(item) ? "ESN" : "ENU";
        activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit().putString("app_language", code).commit();
        AppUtils.loadLanguagePreference(activity, code);
        activity.changeLanguage(code);
        activity.loadDynamicCache(code);
        LoginFragment loginFragment = new LoginFragment();
        activity.setLoginFragment(loginFragment);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, loginFragment, "LoginFragment")
                .commit();
    }
}
