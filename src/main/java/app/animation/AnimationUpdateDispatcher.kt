/*
 * Passes ValueAnimator frames on by type: 0 and 1 go to static handlers on CoinWillingnessDialog
 * and VipPurchaseActivity. Any other value treats the target as a RollingTextView. For that view,
 * each frame walks the column states from last to first and asks the calculator strategy for each
 * column's index, offset ratio and progress. It writes each column's char, offset and width back,
 * and that column's result becomes the ProgressState input for the column before it.
 */
package app.animation

import android.animation.ValueAnimator
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.vip.VipPurchaseActivity
import com.ui.view.rollingtextview.RollingTextView
import rolling.ColumnResult
import rolling.ColumnState
import rolling.ProgressState
import rolling.RollingState

/**
 * 动画更新事件统一分发器
 * 根据type分发到对应的动画更新处理
 */
class AnimationUpdateDispatcher(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> CoinWillingnessDialog.onAnimationUpdate(target as CoinWillingnessDialog, animation)
            1 -> VipPurchaseActivity.onAnimationUpdate(target as VipPurchaseActivity, animation)
            else -> {
                val view = target as RollingTextView
                val state: RollingState = view.w
                val animatedFraction = animation.animatedFraction
                var progress = ProgressState(animatedFraction)
                val columnStates = state.columnStates
                if (!columnStates.isEmpty()) {
                    // 从最后一列向前逐列计算，每列的结果作为前一列的输入
                    val iterator = columnStates.listIterator(columnStates.size)
                    while (iterator.hasPrevious()) {
                        val previousIndex = iterator.previousIndex()
                        val column: ColumnState = iterator.previous()
                        val calculator = state.calculator
                        val columns = state.columns
                        val result: ColumnResult =
                            calculator.strategy.computeProgress(progress, previousIndex, columns)
                        val index = result.index
                        val offsetRatio = result.offsetRatio
                        val fraction = result.progress
                        column.index = index
                        val charValue = column.chars[index]
                        column.currentChar = charValue
                        // The edge shift shrinks as progress rises: with edgeDelta 8 and progress
                        // 0.25 it is 6, and at progress 1 it is 0.
                        val edgeOffset = (1.0 - fraction) * column.edgeDelta
                        val direction = column.direction
                        val distance: Double
                        val sign: Int
                        if (direction.t == 0) {
                            // column.width here still holds the value from the previous frame,
                            // because the new width is assigned further down.
                            distance = column.width * offsetRatio
                            sign = direction.n
                        } else {
                            distance = column.owner.textHeight * offsetRatio
                            sign = direction.n
                        }
                        column.offset = distance * sign + edgeOffset
                        // A zero char shrinks the column to no width. Otherwise the width moves
                        // linearly from source to target, so source 10, target 20 and progress 0.5
                        // give 15.
                        val width: Float = if (charValue > '\u0000') {
                            val targetWidth = column.targetWidth
                            val sourceWidth = column.sourceWidth
                            (targetWidth - sourceWidth) * fraction.toFloat() + sourceWidth
                        } else {
                            0.0f
                        }
                        column.width = width
                        progress = ProgressState(column.index, offsetRatio, fraction, charValue, width)
                    }
                }
                // requestLayout is needed because column widths may have changed, and invalidate
                // redraws the new offsets.
                view.requestLayout()
                view.invalidate()
            }
        }
    }
}
