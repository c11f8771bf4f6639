/*
 * Builds a numeric amount keypad as a grid of tappable cells, keeps the typed amount as a plain
 * string in currentValue, and shows it as a US-dollar figure in an optional target view. The
 * constructor reads styling attributes and builds the twelve-key list. It then lays the cells out
 * row by row, giving each cell an id equal to its key's index. onClick uses that id to find the
 * key, edits currentValue under the decimal, leading-zero and maximum rules, then calls
 * setValueToView. A KeyPressListener, if one is set, hears each press first.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rentatro.ezpassnj.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.ActionAccessibilityDelegate
import unnamed.ActionType.TYPE_ACTION_DELETE
import unnamed.ActionType.TYPE_KEY_VALUE
import unnamed.KeyItem
import unnamed.KeyPressListener
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringUtils
import unnamed.ViewLabelUtils

open class CMKeypad @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {

	open var textColor = Color.WHITE
	open var fontSize = resources.getDimension(R.dimen.apollo_keypad_font_size)
	open var keyPadding = resources.getDimension(R.dimen.apollo_12)
	open var columns = 3
	open var shape = 1
	open var borderWidth = resources.getDimension(R.dimen.apollo_zero)
	open var borderColor = 0
	open var keyBackgroundColor = 0
	open var keyBackgroundColorPressed = 0
	open var radius = resources.getDimension(R.dimen.apollo_zero)
	open var gradientStartColor = 0
	open var gradientEndColor = 0
	open var gradientAngle = 0
	/**
	 * When null, key presses still change currentValue but nothing is displayed.
	 */
	var targetView: View? = null

	open var rippleEnabled = true

	fun setAccessibilityDelegate(textView: TextView) {
		textView.accessibilityDelegate = ActionAccessibilityDelegate(9)
	}

	/**
	 * Keys in grid order; each cell's view id is its index in this list, and onClick reads it back
	 * as keys[v.id].
	 */
	private val keys = ArrayList<KeyItem>()
	/**
	 * Cell views in the same order as keys, used only to attach the click listener.
	 */
	private val keyViews = ArrayList<LinearLayout>()
	private var keyPressListener: KeyPressListener? = null

	var currentValue: String = ""
	/**
	 * Upper bound for the amount after rounding to two decimals; init replaces it with the styled
	 * attribute, keeping 99000 as the fallback.
	 */
	private var maxValue : Float = 99000f

	/**
	 * Most digits allowed after the decimal point; null lifts the limit.
	 */
	private var decimalInputLimit: Int? = 2

	fun setDecimalInputLimitOrNull(limit: Int?) {
		decimalInputLimit = limit
	}

	/**
	 * Replaces the typed amount without redrawing targetView; the next key press builds on it.
	 */
	fun updateCurrentValue(value: String) {
		currentValue = value
	}


	init {
		orientation = VERTICAL
		textColor = context.getColor(android.R.color.white)
		val obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.CMKeypadView,0, 0)
		columns = obtainAttributes.getInt(4, columns)
		textColor = obtainAttributes.getColor(19, textColor)
		fontSize = obtainAttributes.getDimension(7, fontSize)
		keyPadding = obtainAttributes.getDimension(15, keyPadding)
		shape = obtainAttributes.getInt(18, shape)
		borderWidth = obtainAttributes.getDimension(3, borderWidth)
		radius = obtainAttributes.getDimension(17, radius)
		borderColor = obtainAttributes.getColor(2, context.getColor(R.color.colorPrimary))
		keyBackgroundColor = obtainAttributes.getColor(13, context.getColor(R.color.colorPrimaryDark))
		keyBackgroundColorPressed = obtainAttributes.getColor(14, keyBackgroundColor)
		gradientStartColor = obtainAttributes.getColor(10, keyBackgroundColor)
		gradientEndColor = obtainAttributes.getColor(9, keyBackgroundColor)
		gradientAngle = obtainAttributes.getColor(8, gradientAngle)
		rippleEnabled = obtainAttributes.getBoolean(12, rippleEnabled)
		maxValue = obtainAttributes.getFloat(16,99000f)
		obtainAttributes.recycle()


		// Keys fill the grid left to right and top to bottom: 1 to 9, then the point, 0 and the
		// delete key.
		for (i in 1..9) {
			keys.add(KeyItem(i.toString(), TYPE_KEY_VALUE, R.drawable.ic_arrow_left))
		}
		keys.add(KeyItem(".", TYPE_KEY_VALUE, -1))
		keys.add(KeyItem("0", TYPE_KEY_VALUE, -1))
		keys.add(KeyItem(null, TYPE_ACTION_DELETE, R.drawable.ic_arrow_left))

		if (childCount > 0) {
			this.removeAllViews()
		}
		var i = 0
		// Integer division: twelve keys in three columns give four rows, and with a column count
		// that does not divide twelve the trailing keys get no cell.
		val rows = keys.size / columns
		// Each cell takes an equal weight share of its row.
		val cellWeight = 1f / columns
		for (n in 0 until rows) {
			run {
				val keysLayout = LinearLayout(context)
				val keysParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f)
				keysLayout.layoutParams = keysParams
				keysLayout.orientation = HORIZONTAL
				for (j in 0 until columns) {
					val keyCell = LinearLayout(context)
					keyCell.orientation = LinearLayout.VERTICAL
					keyCell.gravity = Gravity.CENTER
					val keyCellParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, cellWeight)
					keyCell.layoutParams = keyCellParams
					val keyParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
					val key: AppCompatTextView = AppCompatTextView(context, null, 1)
					key.text = key.text
					key.id = android.R.id.text1
					key.layoutParams = keyParams
					key.setPadding(keyPadding.toInt(), keyPadding.toInt(), keyPadding.toInt(), keyPadding.toInt())
					key.gravity = Gravity.CENTER
					val normalShape = GradientDrawable()
					normalShape.setColor(keyBackgroundColor)
					normalShape.shape = if (shape == 1) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
					normalShape.cornerRadius = radius
					normalShape.setStroke(borderWidth.toInt(), borderColor)
					val pressedShape = GradientDrawable()
					pressedShape.setColor(keyBackgroundColorPressed)
					pressedShape.shape = if (shape == 1) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
					pressedShape.cornerRadius = radius
					pressedShape.setStroke(borderWidth.toInt(), borderColor)
					val background = StateListDrawable()
					// The pressed state is added before the empty state set because a
					// StateListDrawable uses the first match, and the empty set matches every
					// state.
					background.addState(intArrayOf(android.R.attr.state_pressed), pressedShape)
					background.addState(intArrayOf(), normalShape)
					key.background = background

					// The ripple is drawn as a foreground, so the pressed and normal backgrounds
					// stay visible beneath it.
					if (rippleEnabled) {
						val outValue = TypedValue()
						context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
						key.foreground = context.getDrawable(outValue.resourceId)
					}
					keyCell.addView(key)

					val textView = keyCell.findViewById<TextView>(android.R.id.text1)
					if (keys[i].type == TYPE_KEY_VALUE) {
						textView.setTextColor(textColor)
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
						textView.text = keys[i].value
						if (keys[i].value == ".") {
							textView.contentDescription = "Decimal point"
						}
						setAccessibilityDelegate(textView)
					} else {
						// The delete key's text starts as two spaces; the image span covers the
						// first one, so the icon shows with a space after it.
						val spannableString = SpannableString("  ${textView.text}")
						val drawable = context.getDrawable(keys[i].iconRes)
						drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
						val imageSpan = drawable?.let { ImageSpan(it) }
						spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
						textView.text = spannableString
						if (keys[i].type == TYPE_ACTION_DELETE) {
							textView.contentDescription = "Delete"
						}
						setAccessibilityDelegate(textView)
					}

					// This id is the key's index, which onClick uses to look the key up again.
					keyCell.id = i
					keysLayout.addView(keyCell)
					keyViews.add(keyCell)
					i++
				}
				addView(keysLayout)
			}
		}
		setOnKeyClickListener(this)
	}

	private fun setOnKeyClickListener(listener: OnClickListener) {
		for (keyView in keyViews) {
			keyView.setOnClickListener(listener)
		}
	}

	fun setKeyPressListener(onKeyPressListener: KeyPressListener) {
		keyPressListener = onKeyPressListener
	}

	override fun onClick(v: View) {
		// The listener hears every press before validation, with the amount as it stood before the
		// key, even when the key is then rejected.
		keyPressListener?.onKeyPressed(currentValue)

		// Digit and point keys go through the append checks; any other key type is handled as a
		// delete.
		if (keys[v.id].type == TYPE_KEY_VALUE) {
			run appendKey@{
				// A second decimal point is ignored.
				if (StringUtils.containsText(currentValue, ".", false) && StringUtils.contains(keys[v.id].value, ".", false)) {
					return@appendKey
				}
				try {
					// at most decimalInputLimit digits after the decimal point
					val limit = decimalInputLimit
					// With limit 2 and "1.25", index 4-2-1=1 holds the point, so a third decimal
					// is refused. For values shorter than limit+1, such as "12", the index is
					// negative; the exception is caught and printed, and the key goes on to the
					// next check.
					if (limit != null && currentValue[currentValue.length - limit - 1].toString() == ".") {
						return@appendKey
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				if (currentValue.isNotEmpty() && currentValue[0].toString() == "0" &&
					StringUtils.contains(keys[v.id].value, "0", false) && currentValue.length == 1) {
					// do not add 0 more than once in the beginning
				} else {
					val tempCurrentValue: String = ViewLabelUtils.appendKey(currentValue, keys[v.id].value)
					// The candidate is rounded to two decimals before the maximum check, so with a
					// maximum of 99000 a candidate of 99000.004 becomes 99000.00 and passes, while
					// 99000.5 is refused.
					val decimalFormat = DecimalFormat("0.00")
					val formattedNumber: String

					try{
						formattedNumber = decimalFormat.format(tempCurrentValue.toDouble())
					}catch (e : NumberFormatException){
						// This return, like the one below it, leaves onClick entirely, so
						// targetView is not redrawn.
						return
					}

					if(formattedNumber.toDouble() > maxValue){
						return
					}

					// The stored value is built again from the same two inputs instead of reusing
					// tempCurrentValue.
					currentValue = ViewLabelUtils.appendKey(currentValue, keys[v.id].value)
				}
			}
		} else {
			// Delete on an empty amount changes nothing but still redraws targetView, which then
			// shows $0.00.
			if (currentValue.isNotEmpty()) {
				// A value ending in "00" with a point loses the point and everything after it, so
				// "12.00" becomes "12". This is checked before the single "0" case.
				if (currentValue.length > 3 &&
					currentValue.substring(currentValue.length - 2, currentValue.length) == "00" &&
					StringUtils.containsText(currentValue, ".", false)) {
					currentValue = currentValue.substring(0, currentValue.indexOf('.'))
				}
				else if (currentValue.length > 2 &&
					currentValue.substring(currentValue.length - 1, currentValue.length) == "0" &&
					StringUtils.containsText(currentValue, ".", false)) {
					// Drops the point and everything after it: "12.50" becomes "12", and "1.0"
					// becomes "1".
					currentValue = currentValue.substring(0, currentValue.indexOf('.'))
				}
				else{
					// Otherwise one character is removed, and a point left at the end goes too:
					// "12.5" becomes "12".
					currentValue = currentValue.substring(0, currentValue.length - 1)
					if (currentValue.isNotEmpty() && currentValue.substring(currentValue.length - 1, currentValue.length) == ".") {
						currentValue = currentValue.substring(0, currentValue.length - 1)
					}
				}

			}
		}
		// Runs after every key, whether accepted or not, except when a parse or maximum check
		// above returned early.
		setValueToView(currentValue)
	}

	private fun setValueToView(value: String){
		// Without a target, key presses only change currentValue.
		if(targetView == null){
			return
		}
		// Locale.US currency formatting shows 12.5 as "$12.50" and an empty amount as "$0.00".
		val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
		if (value.isEmpty()) {
			// The view types are tried in order, and only the first match is written.
			if(targetView is TextView){
				(targetView as TextView).text = format.format(0L)
			}else if(targetView is CMTextInput) {
				(targetView as CMTextInput).setText(format.format(0L))
			}else if(targetView is EditText){
				(targetView as EditText).setText(format.format(0L))
			}
		}else{
			// An amount ending in a point, such as "12.", leaves the shown text unchanged until a
			// digit follows.
			if(value[value.length - 1].toString() != "."){
				if(targetView is TextView){
					(targetView as TextView).text = format.format(value.toDouble())
				}else if(targetView is CMTextInput){
					(targetView as CMTextInput).setText(format.format(value.toDouble()))
				}else if(targetView is EditText){
					(targetView as EditText).setText(format.format(value.toDouble()))
				}
			}
		}
	}

}
