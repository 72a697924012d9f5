@file:JvmName("ViewExtensions")

package com.library.common.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener

/** Shared state of the click helpers below. */
object ViewExtKt {
    /** Time of the last accepted click, per view id. */
    val lastClickTimeMap: Lazy<MutableMap<Int, Long>> = lazy { mutableMapOf<Int, Long>() }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.showView() = visible()

fun View.hideView() = gone()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

/** Runs action on a click unless the last accepted click on a view with this id was within interval ms. */
fun View.onDebouncedClick(interval: Long, action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(interval, action))

fun View.clickWithDebounce(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

fun View.clickWithTrigger(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

fun View.clickNoRepeat(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

fun View.onClick(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

fun View.setThrottleClickListener(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

fun View.clicks(interval: Long, action: (View) -> Unit) = onDebouncedClick(interval, action)

/** Takes every tap on this view so it does not reach the views below. */
fun View.blockClicks() = setOnClickListener { }

fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    setHasFixedSize(hasFixedSize)
}
