/*
 * Styles a search text field. init reads colours, icons, padding and an optional background from
 * attributes, falls back to bundled search and clear icons, and shows the search icon at the left.
 * Focus, text-change and touch handling are handed to helper objects that are each given this
 * view.
 */
package com.rentatro.apollo.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.rentatro.ezpassnj.R
import androidx.appcompat.widget.AppCompatEditText
import unnamed.FocusChangeListener
import unnamed.MultiTouchListener
import unnamed.SharedTextWatcher
import unnamed.SearchTextListener

open class CMSearchView(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs){

	/**
	 * These private floats shadow View's paddingTop and paddingBottom inside this class, so the
	 * setPadding call in init uses them rather than the current padding.
	 */
	private var paddingTop = resources.getDimension(R.dimen.apollo_15)
	private var paddingBottom = resources.getDimension(R.dimen.apollo_20)
	/**
	 * init overwrites both colours with resource colours before attributes can override them, so
	 * the white starting values never remain.
	 */
	var inputFocusColor : Int = Color.WHITE
	var inputNormalColor : Int = Color.WHITE
	@JvmField var searchIcon: Drawable? = null
	/**
	 * init only loads and defaults this icon; it is not placed on the field there.
	 */
	@JvmField var clearIcon: Drawable? = null
	@JvmField var drawablePadding = resources.getDimension(R.dimen.apollo_zero)
	private val backgroundDrawable : Drawable?
	@JvmField var searchTextChangeListener: SearchTextListener? = null

	init {
		inputFocusColor = context.getColor(R.color.apollo_edittext_active_color)
		inputNormalColor = context.getColor(R.color.apollo_edittext_normal_color)
		val obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.CMSearchView,0, 0)
		inputFocusColor = obtainAttributes.getColor(3, inputFocusColor)
		inputNormalColor = obtainAttributes.getColor(4, inputNormalColor)
		searchIcon = obtainAttributes.getDrawable(5)
		clearIcon = obtainAttributes.getDrawable(1)
		drawablePadding = obtainAttributes.getDimension(2, drawablePadding)
		backgroundDrawable = obtainAttributes.getDrawable(0)
		paddingTop = obtainAttributes.getDimension(7, paddingTop)
		paddingBottom = obtainAttributes.getDimension(6, paddingBottom)
		obtainAttributes.recycle()
		// Missing attribute icons fall back to bundled drawables, so neither icon is null after
		// init.
		if(searchIcon == null){
			searchIcon = resources.getDrawable(R.drawable.ic_search_default, null)
		}
		if(clearIcon == null){
			clearIcon = resources.getDrawable(R.drawable.ic_clear_default, null)
		}
		setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
		compoundDrawablePadding = drawablePadding.toInt()
		onFocusChangeListener = FocusChangeListener(0, this)
		addTextChangedListener(SharedTextWatcher(1, this))
		setOnTouchListener(MultiTouchListener(0, this))
		// With no background attribute, the inherited background is left as it is.
		if (backgroundDrawable != null) {
			background = backgroundDrawable
		}
		// Left and right padding keep their current values; only top and bottom are replaced.
		setPadding(paddingLeft, paddingTop.toInt(), paddingRight, paddingBottom.toInt())
	}

	fun setSearchTextChangeListener(listener: SearchTextListener) {
		searchTextChangeListener = listener
	}

}
