/*
 * Splits totalItemCount items into pages of rows times columns cells in a ViewPager2, with one
 * radio-button dot per page below it. creatUI builds the page adapter and the dots; each page is a
 * RecyclerView grid whose cells onItemAdapter fills using the item's global index. Tapping a cell
 * stores that index, rebinds the pages so only that cell is marked selected, and reports the
 * index. Swiping to a page checks the matching dot.
 */
package com.ui.view.gridpager

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ui.view.R
import com.ui.view.gridpager.view.AndSelectCircleView
import com.ui.view.gridpager.view.CheckedChangeListener

/**
 * Pages of item cells (rows x columns per page) with a dot indicator below. The caller binds each
 * cell through onItemAdapter; a tap selects that item and reports its index to
 * onPageScrollListener. Set totalItemCount and the callbacks, then call creatUI().
 */
class GridViewPagerBuzz @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    val viewPager = ViewPager2(context)

    /** Pages are not looped here, so page i is pager item i. */
    @JvmField
    var isLoop = false

    var rows = 2
    var columns = 4
    var totalItemCount = 0

    /** Lets the caller style the indicator before its dots are made. */
    var indicStyle: ((AndSelectCircleView) -> Unit)? = null

    /** Gets the index of the item just selected. */
    var onPageScrollListener: ((Int) -> Unit)? = null

    /** Binds a cell: icon, super-gift mark, price, name, the cell itself, item index. */
    var onItemAdapter: ((ImageView, ImageView, TextView, TextView, View, Int) -> Unit)? = null

    private val indicator = AndSelectCircleView(context)
    /**
     * Global index of the selected item across all pages; creatUI resets it to 0.
     */
    private var selected = 0

    init {
        orientation = VERTICAL
        // Height 0 with weight 1 lets the pager take all the height the indicator leaves.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.setSelectPosition(position)
            }
        })
    }

    /**
     * Recomputed on each use, so rows and columns set after construction still count. Rows times
     * columns only decides how many items a page gets; the grid itself wraps them after columns
     * cells.
     */
    private val pageSize get() = rows * columns

    fun creatUI() {
        // Ceiling division: 10 items at 8 per page give (10 + 7) / 8 = 2 pages, and 0 items give 0
        // pages.
        val pageCount = (totalItemCount + pageSize - 1) / pageSize
        selected = 0
        viewPager.adapter = PageAdapter(pageCount)
        indicStyle?.invoke(indicator)
        indicator.removeAllViews()
        for (page in 0 until pageCount) {
            val dot = RadioButton(context)
            // Each dot's id is its page index.
            dot.id = page
            dot.buttonDrawable = null
            dot.background = StateListDrawable().apply {
                // The checked state is added first because a StateListDrawable uses the first
                // entry that matches, and the empty state set matches every state.
                addState(intArrayOf(android.R.attr.state_checked), indicator.createDrawable(false))
                addState(intArrayOf(), indicator.createDrawable(true))
            }
            val params = RadioGroup.LayoutParams(indicator.childWidth, indicator.childHeight)
            // Half the margin on each side leaves a full childMargin between neighbouring dots.
            params.setMargins(indicator.childMargin / 2, 0, indicator.childMargin / 2, 0)
            indicator.addView(dot, params)
        }
        indicator.visibility = if (pageCount > 1) VISIBLE else GONE
        indicator.listener = ItemSelectListener(this, pageCount)
        indicator.setOnCheckedChangeListener(CheckedChangeListener(indicator))
        indicator.setSelectPosition(0)
    }

    private fun select(index: Int) {
        selected = index
        // Rebinding the pages gives each page a new CellAdapter that reads the new selected value,
        // so the previously marked cell is cleared as well.
        viewPager.adapter?.notifyDataSetChanged()
        onPageScrollListener?.invoke(index)
    }

    /** Moves the pager to the page of a checked indicator dot. */
    class ItemSelectListener(@JvmField val owner: GridViewPagerBuzz, @JvmField val itemCount: Int) :
        AndSelectCircleView.SelectListener

    private inner class PageAdapter(private val pageCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = RecyclerView(parent.context)
            // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT in both
            // directions.
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            page.layoutManager = GridLayoutManager(parent.context, columns)
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The last page gets only the remainder: with 10 items at 8 per page, page 1 starts at
            // 8 and holds minOf(8, 2) = 2 cells.
            val first = position * pageSize
            (holder.itemView as RecyclerView).adapter = CellAdapter(first, minOf(pageSize, totalItemCount - first))
        }
    }

    private inner class CellAdapter(private val first: Int, private val count: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_pager_buzz, parent, false)
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val index = first + position
            val cell = holder.itemView
            // The findViewById results are asserted non-null, so the cell layout must contain all
            // four ids.
            onItemAdapter?.invoke(
                cell.findViewById(R.id.iv_gift_icon)!!, cell.findViewById(R.id.iv_super_star)!!,
                cell.findViewById(R.id.tv_gift_score)!!, cell.findViewById(R.id.tv_gift_name)!!, cell, index
            )
            // This is set after the callback, so the selected mark always follows the stored index
            // whatever the callback did.
            cell.isSelected = index == selected
            cell.setOnClickListener { select(index) }
        }
    }
}
