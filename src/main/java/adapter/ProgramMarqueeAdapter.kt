/*
 * Gives the marquee one view per program. getCount is the list size, and createView inflates a
 * fresh layout_marquee row for the given position and sets its text to that program's name.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.buzzprogramkit.databinding.LayoutMarqueeBinding
import com.net.httpworker.entity.ProgramList
import marqueeview.ItemViewProvider

/**
 * Rows of the program bubble's marquee: one row (layout_marquee) per program, showing its name.
 */
class ProgramMarqueeAdapter(private val programs: List<ProgramList>) : ItemViewProvider {

    override fun createView(context: Context, position: Int, parent: ViewGroup): View {
        val binding = LayoutMarqueeBinding.inflate(LayoutInflater.from(context), parent, false)
        // The position must stay below getCount, or this lookup throws.
        binding.marqueeDesc.text = programs[position].programName
        return binding.root
    }

    override fun getCount(): Int = programs.size
}
