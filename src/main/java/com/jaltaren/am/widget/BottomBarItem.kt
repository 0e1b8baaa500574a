/*
 * Renders one bottom bar tab from an inflated layout holding an icon, a title and a badge dot,
 * styled by XML attributes read in init. The selected flag decides which of two icon resources and
 * which of two title colors are shown. setSelectedState flips that flag and reapplies both, while
 * setDotVisible controls the dot separately.
 */
package com.jaltaren.am.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.entityselect.BottomBarItemAttrs
import app.entityselect.Ids
import app.entityselect.LayoutIds

class BottomBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val icon: ImageView
    private val title: TextView
    private val dot: View
    private var iconNormal: Int = 0
    private var iconActive: Int = 0
    private var titleColorNormal: Int = 0
    private var titleColorActive: Int = 0
    /**
     * Starts false, so a newly built item shows its normal icon and color until
     * setSelectedState(true) is called.
     */
    private var selected: Boolean = false

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_bottom_bar_item, this, true)
        this.icon = findViewById(Ids.tab_item_icon)
        this.title = findViewById(Ids.tab_item_title)
        this.dot = findViewById(Ids.tab_item_dot)
        // Without attrs nothing is styled here: the icon ids and colors stay 0 and the title keeps
        // whatever text the layout gives it.
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(attrs, BottomBarItemAttrs.BottomBarItem)
            this.iconNormal = ta.getResourceId(BottomBarItemAttrs.BottomBarItem_bbi_icon_normal, 0)
            this.iconActive = ta.getResourceId(BottomBarItemAttrs.BottomBarItem_bbi_icon_active, 0)
            val titleText = ta.getString(BottomBarItemAttrs.BottomBarItem_bbi_title_text)
            // The fallback colors apply only when the XML omits the attribute.
            this.titleColorNormal = ta.getColor(BottomBarItemAttrs.BottomBarItem_bbi_title_color_normal, -7434610)
            this.titleColorActive = ta.getColor(BottomBarItemAttrs.BottomBarItem_bbi_title_color_active, -16765580)
            this.title.text = titleText
            updateIcon()
            if (this.selected) {
                title.setTextColor(this.titleColorActive)
            } else {
                title.setTextColor(this.titleColorNormal)
            }
            // Releases the TypedArray once all values have been copied into fields.
            ta.recycle()
        }
    }

    private fun updateIcon() {
        if (this.selected) {
            icon.setImageResource(this.iconActive)
        } else {
            icon.setImageResource(this.iconNormal)
        }
    }

    fun setDotVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        dot.setVisibility(if(visible) View.VISIBLE else View.GONE)
    }

    fun setSelectedState(selected: Boolean) {
        // Skipping an unchanged state avoids reloading the icon; a call with the current value
        // does nothing.
        if(this.selected != selected) {
            this.selected = selected
            updateIcon()
            if(selected) {
                this.title.setTextColor(this.titleColorActive)
            } else {
                this.title.setTextColor(this.titleColorNormal)
            }
        }
    }
}
