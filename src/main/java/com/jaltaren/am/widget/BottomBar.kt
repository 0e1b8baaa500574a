/*
 * Builds a five-tab bottom navigation bar from an inflated layout and keeps one tab highlighted. A
 * tap goes through onClick, which maps the view id to a position. selectTab then asks the optional
 * IntFilter whether to accept it, and setSelectPosition stores the index and updates each
 * BottomBarItem's selected state. setDotVisibleAt toggles a badge dot on one tab independently of
 * selection.
 */
package com.jaltaren.am.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.compose.IntFilter
import app.entityselect.Ids
import app.entityselect.LayoutIds

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    val tabHome: BottomBarItem
    val tabWatchlist: BottomBarItem
    val tabOrders: BottomBarItem
    val tabSummary: BottomBarItem
    val tabProfile: BottomBarItem

    /**
     * When null, every tab request is accepted; when set, it can veto a selection by returning
     * false from accepts.
     */
    private var onItemSelectedListener: IntFilter? = null
    /**
     * Positions are 0 home, 1 watchlist, 2 orders, 3 summary and 4 profile, the same numbering
     * used by setDotVisibleAt and onClick.
     */
    private var selectPosition: Int = 0

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_bottom_bar, this, true)
        tabHome = findViewById(Ids.tab_home)
        tabWatchlist = findViewById(Ids.tab_watchlist)
        tabOrders = findViewById(Ids.tab_orders)
        tabSummary = findViewById(Ids.tab_summary)
        tabProfile = findViewById(Ids.tab_profile)
        tabHome.setOnClickListener(this)
        tabWatchlist.setOnClickListener(this)
        tabOrders.setOnClickListener(this)
        tabSummary.setOnClickListener(this)
        tabProfile.setOnClickListener(this)
        // Starts on home; because items only react to a changed state, this turns home on while
        // the other four, already unselected, are left as they are.
        setSelectPosition(0)
    }

    /**
     * Positions outside 0..4 match no branch and are ignored.
     */
    fun setDotVisibleAt(position: Int, visible: Boolean) {
        when(position) {
            0 -> tabHome.setDotVisible(visible)
            1 -> tabWatchlist.setDotVisible(visible)
            2 -> tabOrders.setDotVisible(visible)
            3 -> tabSummary.setDotVisible(visible)
            4 -> tabProfile.setDotVisible(visible)
        }
    }

    fun getSelectPosition(): Int = selectPosition
    /**
     * The index is stored before the switch, so a value outside 0..4 is still reported by
     * getSelectPosition while every tab keeps its previous highlight; for example, 7 after home
     * leaves home lit but reports 7.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        val home = tabHome
        val watchlist = tabWatchlist
        val order = tabOrders
        val summary = tabSummary
        val profile = tabProfile
        when(selectPosition) {
            0 -> {
                home.setSelectedState(true)
                watchlist.setSelectedState(false)
                order.setSelectedState(false)
                summary.setSelectedState(false)
                profile.setSelectedState(false)
            }
            1 -> {
                home.setSelectedState(false)
                watchlist.setSelectedState(true)
                order.setSelectedState(false)
                summary.setSelectedState(false)
                profile.setSelectedState(false)
            }
            2 -> {
                home.setSelectedState(false)
                watchlist.setSelectedState(false)
                order.setSelectedState(true)
                summary.setSelectedState(false)
                profile.setSelectedState(false)
            }
            3 -> {
                home.setSelectedState(false)
                watchlist.setSelectedState(false)
                order.setSelectedState(false)
                summary.setSelectedState(true)
                profile.setSelectedState(false)
            }
            4 -> {
                home.setSelectedState(false)
                watchlist.setSelectedState(false)
                order.setSelectedState(false)
                summary.setSelectedState(false)
                profile.setSelectedState(true)
            }
        }
    }

    /**
     * The listener runs before any state changes, so during accepts getSelectPosition still
     * returns the old tab; rejecting 3 while on 1 leaves both the index and the highlight at 1.
     */
    fun selectTab(position: Int) {
        val listener = onItemSelectedListener
        if(listener == null || listener.accepts(position)) {
            this.setSelectPosition(position)
        }
    }

    /**
     * A null view or an id that matches none of the five tabs is ignored.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val viewId = view.id
        if (viewId == Ids.tab_home) {
            selectTab(0)
            return
        }
        if (viewId == Ids.tab_watchlist) {
            selectTab(1)
            return
        }
        if (viewId == Ids.tab_orders) {
            selectTab(2)
            return
        }
        if (viewId == Ids.tab_summary) {
            selectTab(3)
        } else if (viewId == Ids.tab_profile) {
            selectTab(4)
        }
    }

    /**
     * Replaces any earlier listener; this method cannot clear it back to null.
     */
    fun setOnBottomBarItemSelectedListener(listener: IntFilter) {
        this.onItemSelectedListener = listener
    }
}
