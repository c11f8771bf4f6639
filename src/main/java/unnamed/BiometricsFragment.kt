/*
 * Sets up the biometric login settings screen: init binds the title, fingerprint switch and Save
 * button, and labels them. It also widens the switch's touch target, restores the switch from the
 * stored "touch_id_enabled" flag and prepares a BiometricPrompt with Spanish or English texts.
 * Switch changes go to a listener that also receives the starting flag, and Save goes to a click
 * dispatcher. onLoadingChanged ends the flow: it commits true or false to "touch_id_enabled"
 * according to its argument, then leaves the screen through the back dispatcher. promptManager and
 * promptInfo are set only here, in init.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import unnamed.ToggleChangeListener as FingerprintSwitchListener

class BiometricsFragment : ProfileBaseFragment() {

    var titleView: CMTextView? = null
    @JvmField var fingerprintSwitch: CMSwitch? = null
    lateinit var btnSave: CMButton
    /**
     * Assigned on each normal path through init: once in the Spanish branch and once in the
     * English one.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    @JvmField var promptManager: BiometricPrompt? = null

    override fun init(view: View) {

        titleView = view.findViewById(R.id.toolbar_title)
        fingerprintSwitch = view.findViewById(R.id.switch_fingerprint_login)
        btnSave = view.findViewById(R.id.btn_save)

        titleView?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        titleView?.text =
            StringResources.labels?.optString("settings_biometrics") ?: ""

        fingerprintSwitch?.let { switch ->
            switch.setAccessibilityDelegate(SwitchAccessibilityDelegate(2, switch))
        }
        fingerprintSwitch?.let { switch ->
            (switch.parent as? View)?.let { parent ->
                parent.post {
                    val outRect = Rect()
                    switch.getHitRect(outRect)
                    // Grows the touchable area in pixels: a hit rect of left 100, top 200, right
                    // 300, bottom 260 becomes 50, 170, 350, 360, so it is 50 wider on each side,
                    // 30 higher and 100 lower.
                    outRect.right += 50
                    outRect.left -= 50
                    outRect.bottom += 100
                    outRect.top -= 30
                    // A view holds one TouchDelegate, so this replaces any delegate set on the
                    // parent before.
                    parent.touchDelegate = TouchDelegate(outRect, switch)
                }
            }
        }


        view.findViewById<CMTextView>(R.id.txt_fingerprint_login).text =
            StringResources.labels?.optString("biometrics_fingerprint_login") ?: ""
        view.findViewById<CMSwitch>(R.id.switch_fingerprint_login).text =
            StringResources.labels?.optString("biometrics_fingerprint_login_desc") ?: ""
        view.findViewById<CMButton>(R.id.btn_save).text =
            StringResources.labels?.optString("global_save") ?: ""



        // Moves input and accessibility focus to the back button so it is the first element
        // focused when the screen opens.
        view.findViewById<ImageView>(R.id.back)?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        val sharedPrefs =
            mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        // Defaults to false when the flag was never stored.
        val previousChecked = sharedPrefs.getBoolean("touch_id_enabled", false)
        // Both branches mirror the stored flag onto the switch and pass that same value to
        // saveBoolean.
        if (previousChecked) {
            fingerprintSwitch?.isChecked = true
            mActivity!!.saveBoolean("touch_id_enabled", true)
        }else{
            fingerprintSwitch?.isChecked = false
            mActivity!!.saveBoolean("touch_id_enabled", false)

        }

        // Attached only after isChecked is set, so restoring the stored state does not fire this
        // listener.
        fingerprintSwitch?.setOnCheckedChangeListener(
            FingerprintSwitchListener(previousChecked, this, 0)
        )

        // Save: switched on, it checks the sensor; off, it clears touch_id_enabled and goes back.
        btnSave.setOnClickListener(ClickDispatcher(10, this))

        val context = view.context
        // The main executor runs the callback's methods on the UI thread.
        val executor = ContextCompat.getMainExecutor(context)
        val callback = BiometricSettingsCallback(context, this)

        // Binds the prompt to this fragment
        promptManager = BiometricPrompt(this, executor, callback)

        // Prompt texts are validated before the prompt info is built
        if (Locale.getDefault().displayLanguage == "español") {
            if (TextUtils.isEmpty("Inicio de sesión biométrico")) {
                throw IllegalArgumentException("Title must be set and non-empty.")
                return
            }
            if (TextUtils.isEmpty("CANCELAR")) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
                return
            }
            TextUtils.isEmpty("CANCELAR")
            // Reached when the default locale's language, named in that same language, is
            // "español"; every other locale falls through to the English texts.
            this.promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Inicio de sesión biométrico")
                .setDescription("Inicie sesión con sus credenciales de biometría o seleccione Cancelar e introduzca la información de su cuenta y la contraseña.")
                .setNegativeButtonText("CANCELAR")
                .build()
            // Returns so that the English prompt info below does not overwrite the Spanish one.
            return
        }
        if (TextUtils.isEmpty("Biometric Login")) {
            throw IllegalArgumentException("Title must be set and non-empty.")
            return
        }
        if (TextUtils.isEmpty("CANCEL")) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
            return
        }
        TextUtils.isEmpty("CANCEL")
        // English prompt texts, used for every locale whose display language is not "español".
        this.promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric Login")
            .setDescription("Place your fingerprint on the sensor to login or select Cancel and enter your account information and password.")
            .setNegativeButtonText("CANCEL")
            .build()
    }


    /**
     * The argument picks the saved value: true stores touch_id_enabled as true, false stores it as
     * false, and both paths then pop the screen.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            mActivity!!.apply {
                val sharedPrefs = getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                val editor = sharedPrefs.edit()
                editor.putBoolean("touch_id_enabled", true)
                // commit writes synchronously, so the flag is stored before the screen is popped.
                editor.commit()
            }
            mActivity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            mActivity!!.apply {
                val sharedPrefs = getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
                val editor = sharedPrefs.edit()
                editor.putBoolean("touch_id_enabled", false)
                editor.commit()
            }
            mActivity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_biometrics
    }


}
