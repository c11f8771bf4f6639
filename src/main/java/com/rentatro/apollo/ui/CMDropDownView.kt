/*
 * Turns a text input into a read-only picker. A tap or a touch release hides the keyboard and
 * opens a popup list under the field, and a pick from that list comes back through
 * onDropDownItemSelected. Items live in dataSet and may be backed by valueMap, whose keys become
 * the shown descriptions and whose values become the stored values. A pick writes the field text,
 * selectedItemDescription and selectedItemValue, sets a spoken content description, and forwards
 * the pick to dropDownItemSelectListener, which the setter overloads wrap from several listener
 * shapes. With firstItemAsHint set, item 0 acts as a placeholder hint, and picking it leaves
 * nothing selected.
 */
package com.rentatro.apollo.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import unnamed.CacheListener
import unnamed.DropDownAccessibilityDelegate
import unnamed.DropDownAdapter
import unnamed.DropDownValue
import unnamed.ErrorReporter
import unnamed.OnItemSelectListener
import unnamed.PersonTitles

@SuppressLint("ClickableViewAccessibility")
class CMDropDownView : CMTextInput, View.OnTouchListener, CacheListener, View.OnClickListener {

    /**
     * Shown item texts in list order. setHashMap replaces this list with the map keys, and an
     * empty list keeps taps from opening the popup.
     */
    var dataSet: ArrayList<String> = ArrayList()
    /**
     * Right-side icon. disable() tints it and enable() clears the tint, both through !!, so it has
     * to be non-null by then; the constructor reloads it from the style.
     */
    private var dropdownIcon: Drawable? = context.getDrawable(R.drawable.down_arrow_icon)
    /**
     * When true, item 0 is a placeholder: it becomes the layout hint, and selecting it clears the
     * selection.
     */
    private var firstItemAsHint: Boolean = false
    var selectedItemDescription: String? = null
    var selectedItemValue: String? = null
    /**
     * Receives each pick. JvmField exposes it to Java as a plain field, alongside the setter
     * overloads below.
     */
    @JvmField var dropDownItemSelectListener: CacheListener? = null
    /**
     * Handed to DropDownAdapter, together with the current description, each time the popup is
     * built.
     */
    var showSelectedItemInBackground: Boolean = true
    /**
     * Description-to-value pairs in insertion order. While it is empty, value lookups give null
     * and detail callbacks are skipped.
     */
    private var valueMap: LinkedHashMap<String, Any> = linkedMapOf()
    /**
     * The current popup, rebuilt on each open. It is kept so that a pick can dismiss it and a
     * second open request is ignored while it is showing.
     */
    var popWindow: PopupWindow? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // This local shadows the field and is not shown; both branches below show the styled
        // field icon that disable() and enable() tint.
        val dropdownIcon: Drawable? = context.getDrawable(R.drawable.down_arrow_icon)
        // Style indexes used below: 1 item texts, 3 icon, 5 first item as hint, 6 background
        // highlight.
        val a = context.obtainStyledAttributes(attrs, R.styleable.dropDownViewAttrs, 0, 0)
        val displayIconResourceId = a.getInt(3, R.drawable.down_arrow_icon)
        this.dropdownIcon = context.getDrawable(displayIconResourceId)
        val temp: Array<CharSequence>? = a.getTextArray(1)
        firstItemAsHint = a.getBoolean(5, firstItemAsHint)
        showSelectedItemInBackground = a.getBoolean(6, showSelectedItemInBackground)
        a.recycle()
        if (temp != null) {
            for (item in temp) {
                dataSet.add(item.toString())
            }
        }
        if (!textInputEnabled) {
            setRightDrawable(this.dropdownIcon)
        } else {
            setRightDrawable(this.dropdownIcon)
        }
        // The field is made non-focusable here so that a tap reaches onClick instead of raising
        // the keyboard. The block below makes it focusable again, but not in touch mode, so it can
        // take keyboard and accessibility focus.
        getEditText().isCursorVisible = false
        getEditText().isFocusable = false
        getEditText().setOnClickListener(this)
        // Index 0 puts either the first item or the title into the hint before any pick exists.
        updateHint(0)
        // read-only field: no typing, no long click, custom accessibility announcement
        val inputEditText = getEditText()
        // Captured before the edit text hint is cleared, and handed to the accessibility delegate.
        val currentText = getEditText().text.toString()
        inputEditText.hint = null
        inputEditText.isFocusable = true
        inputEditText.isFocusableInTouchMode = false
        inputEditText.isCursorVisible = false
        // With no key listener, hardware keys cannot edit the text even while the field has focus.
        inputEditText.keyListener = null
        val accessibilityDelegate = DropDownAccessibilityDelegate(inputEditText, this, currentText)
        inputEditText.isLongClickable = false
        inputEditText.setAccessibilityDelegate(accessibilityDelegate)
    }

    /**
     * An empty selection restores the index-0 hint; any other value leaves the hint alone.
     */
    private fun setHintAndLabelOnItemSelection(selected: String) {
        if (selected.isEmpty()) {
            updateHint(0)
        }
    }

    override fun disable() {
        super.disable()
        dropdownIcon!!.setTint(disabledColor)
        // Removing the touch listener stops touches from opening the list; the click listener set
        // in the constructor stays attached.
        getEditText().setOnTouchListener(null)
    }

    override fun onDropDownItemDetail(item: String?, data: Any?) {

    }

    override fun enable() {
        super.enable()
        dropdownIcon!!.setTintList(null)
        getEditText().setOnTouchListener(this)
    }

    /**
     * The validity flag is not read; the only effect is hiding the soft keyboard of the hosting
     * activity.
     */
    override fun updateState(valid: Boolean) {
        hideKeyboard(getActivity(context))
        return
    }

    /**
     * Called by the adapter on a pick. It closes the popup, clears any error, tells the listener,
     * then stores the text and the selection.
     */
    override fun onDropDownItemSelected(position: Int, item: String) {
        if (popWindow != null) {
            popWindow?.dismiss()
        }
        textInputLayout.isErrorEnabled = false

        dropDownItemSelectListener?.onDropDownItemSelected(position, item)
        // The detail callback is sent only when a map has been set, and its value is the map entry
        // for the picked text.
        if (valueMap.size > 0) dropDownItemSelectListener?.onDropDownItemDetail(item, valueMap[item])
        getEditText().setText(item)
        selectedItemDescription = item
        // With no map entry for the item, this stores a null reference.
        selectedItemValue = valueMap[item]?.toString()
        // The first matching PersonTitles check decides how the content description is built from
        // the item, so the order matters when an item passes more than one check.
        if (PersonTitles.isRomanNumeral(item)) {
            getEditText().contentDescription = PersonTitles.romanToInt(item).toString()
        } else if (PersonTitles.isOrdinal(item)) {
            getEditText().contentDescription = PersonTitles.ordinalToWord(item)

        } else if (PersonTitles.isTitle(item)) {
            getEditText().contentDescription = PersonTitles.expandTitle(item)

        } else if (PersonTitles.isInitial(item)) {
            getEditText().contentDescription = PersonTitles.spellOutDigits(PersonTitles.copyString(item))
        } else
            getEditText().contentDescription = PersonTitles.spellOutDigits(item)

        // Any position other than 0 puts the title back as the hint. Position 0 with
        // firstItemAsHint shows item 0 as the hint and empties the text that was just set.
        updateHint(position)
        if (position == 0) {
            // will not reset in case first proper data is selected
            if (firstItemAsHint) {
                selectedItemDescription = null
                selectedItemValue = null
            }
        }

    }

    override fun showStatus(
        validationState: ValidationState,
        message: String?,
        isEnabled: Boolean
    ) {
        // SUCCESS reuses the layout's error line in the success color, so a message shows under
        // the field in both states. The isEnabled argument is not read.
        when (validationState) {
            ValidationState.ERROR -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = message
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputErrorColor))
            }

            ValidationState.SUCCESS -> {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = message
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(inputSuccessColor))
            }

            else -> {
                // Any other state is reported and leaves the layout unchanged.
                ErrorReporter.reportUnexpectedState()
            }
        }
    }

    /**
     * Worked cases: with firstItemAsHint and items [Select, A, B], position 0 sets the hint to
     * Select and empties the text, while position 2 sets the hint to title. With firstItemAsHint
     * and an empty list, position 0 changes nothing.
     */
    private fun updateHint(position: Int) {
        if (position == 0) {
            if (firstItemAsHint) {
                if (dataSet.isNotEmpty()) {
                    textInputLayout.hint = dataSet[0]
                    textInputLayout.editText?.setText("")
                }
            } else
                textInputLayout.hint = title
        } else {
            textInputLayout.hint = title
        }
    }

    private fun getActivity(context: Context?): Activity {
        var context: Context? = context
        // Walks ContextWrapper base contexts until it reaches an Activity.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as Activity
    }

    private fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Each open builds a new popup as wide as the field, with a fresh adapter over the current
     * dataSet, selection and map; the adapter reports picks back to this view.
     */
    private fun showDropDownPopup() {
        // A single tap can arrive here twice, once from onTouch and once from the click that
        // onTouchEvent triggers. This check keeps the second call from replacing the popup that is
        // already open.
        if (popWindow?.isShowing == true) return
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.rv_recycler_view, null)
        val size = getEditText().width
        popWindow = PopupWindow(view, size, WindowManager.LayoutParams.WRAP_CONTENT)
        // Focusable plus outside-touchable, together with a background, lets a touch outside the
        // list dismiss the popup.
        popWindow?.isFocusable = true
        popWindow?.setBackgroundDrawable(BitmapDrawable())
        popWindow?.isOutsideTouchable = true
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter =
            DropDownAdapter(
                context,
                dataSet, selectedItemDescription, showSelectedItemInBackground, valueMap
            )
        adapter.itemSelectListener = this
        recyclerView.adapter = adapter
        popWindow?.showAsDropDown(getEditText())
    }

    override fun onClick(v: View?) {
        getEditText().inputType = InputType.TYPE_NULL
        getEditText().isFocusable = false
        // Puts the caret at the end of the text; an empty or null text gives position 0.
        getEditText().setSelection(getEditText().text?.length ?: 0)
        hideKeyboard(getActivity(context))
        if (dataSet.isNotEmpty())
            showDropDownPopup()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The event is still passed to the edit text so it keeps its press and click handling, but
        // returning true keeps any other handler from getting it.
        getEditText().onTouchEvent(event)
        getEditText().inputType = InputType.TYPE_NULL
        getEditText().isFocusable = false
        getEditText().setSelection(getEditText().text?.length ?: 0)
        // Only the finger lift opens the list; a press or a move alone does nothing.
        if (event?.action == MotionEvent.ACTION_UP) {
            hideKeyboard(getActivity(context))
            if (dataSet.isNotEmpty())
                showDropDownPopup()
        }
        return true

    }

    /**
     * Callers pass String maps built in Kotlin or Java or parsed from JSON, or null to empty the
     * list.
     */
    fun setHashMap(map: LinkedHashMap<*, *>?) {
        // A null map becomes an empty one, which gives an empty list that keeps the popup closed.
        // The key order becomes the list order.
        @Suppress("UNCHECKED_CAST")
        valueMap = (map ?: LinkedHashMap<String, Any>()) as LinkedHashMap<String, Any>
        dataSet = ArrayList(valueMap.keys)
        // The hint is recomputed from the new first key, while the stored selection fields keep
        // their earlier values.
        updateHint(0)
    }

    fun getSelectedDescription(): String? = selectedItemDescription

    fun getSelectedValue(): String? = selectedItemValue

    /**
     * The text is set to the given description even when it is not in the map. The value is
     * updated only when the key is found, so an unknown key keeps the previous value, which the
     * detail callback then reports.
     */
    fun setSelectedDescription(selected: String?) {
        this.selectedItemDescription = selected
        getEditText().setText(selectedItemDescription)
        if (valueMap.isNotEmpty()) {
            valueMap[selected]?.let {
                selectedItemValue = it.toString()
            }
        }
        if (valueMap.isNotEmpty()) {
            dropDownItemSelectListener?.onDropDownItemDetail(
                selectedItemDescription,
                selectedItemValue
            )
        }
    }

    /**
     * Finds the first key whose value equals the string; with no match, or no map, the string
     * itself becomes the description. Example: with map {Mr→"1", Dr→"2"}, "2" selects Dr, while
     * "9" shows 9 as the text. Values are compared with equals, so a map holding numbers never
     * matches a string.
     */
    fun setSelectedValue(selected: String) {
        //find key for the value
        this.selectedItemValue = selected
        var key: String = selected
        if (valueMap.isNotEmpty()) {
            val tempKey = valueMap.entries.firstOrNull { selected == it.value }?.key
            if (tempKey != null)
                key = tempKey
        }
        setSelectedDescription(key)
    }

    /**
     * The selected value as a property; assigning it selects the item that carries the value.
     */
    var selectedValue: String?
        @JvmName("selectedValueProperty") get() = selectedItemValue
        @JvmName("selectedValueProperty") set(value) {
            // Null becomes an empty string before the lookup.
            setSelectedValue(value.orEmpty())
        }

    fun setDropDownItemSelectListener(listener: CacheListener?) {
        dropDownItemSelectListener = listener
    }

    /** The listener hears (value, field name, description, country code) of each pick. */
    fun setDropDownItemSelectListener(listener: unnamed.DropDownSelectedListener) {
        // Stored as a CacheListener, which the assignment requires this type to be.
        dropDownItemSelectListener = listener
    }

    /**
     * The listener hears each pick as its description and its value from the map (null when the
     * item has no value, as for a placeholder first item).
     */
    fun setDropDownItemSelectListener(listener: OnItemSelectListener) {
        // The wrapper reads valueMap at pick time, so a later setHashMap changes the values it
        // reports. Detail callbacks are dropped.
        dropDownItemSelectListener = object : CacheListener {
            override fun onDropDownItemSelected(position: Int, item: String) {
                listener.onItemSelected(DropDownValue(item, valueMap[item]?.toString()))
            }

            override fun onDropDownItemDetail(item: String?, data: Any?) {
            }
        }
    }

    /**
     * The listener hears each pick as (description, value from the map).
     */
    fun setDropDownItemSelectListener(listener: (String, String?) -> Unit) {
        // The same wrapping as above, for a lambda.
        dropDownItemSelectListener = object : CacheListener {
            override fun onDropDownItemSelected(position: Int, item: String) {
                listener(item, valueMap[item]?.toString())
            }

            override fun onDropDownItemDetail(item: String?, data: Any?) {
            }
        }
    }

    /**
     * Clears the pick: empty text, no selected description or value, and the hint back.
     */
    fun clearDropDownValue() {
        // The item list and the map stay as they are; only the selection is dropped.
        getEditText().setText("")
        selectedItemDescription = null
        selectedItemValue = null
        updateHint(0)
    }

}
