/*
 * Shows each string of one string-array resource as a row inflated from layoutId, and reports taps
 * through onItemClick.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StringBasedAdapter(private val context: Context, private val stringArrayId: Int, private val layoutId : Int) :
    RecyclerView.Adapter<StringBasedAdapter.ViewHolder>() {

    /**
     * Read once at construction, so row p always shows array[p].
     */
    val array: Array<String> = context.resources.getStringArray(stringArrayId)

    /**
     * The holder reads this property at tap time, so assigning it after rows are bound still takes
     * effect.
     */
    var onItemClick: (String)->Unit = {}

    inner class ViewHolder(private val view: View):RecyclerView.ViewHolder(view){
        fun bind(item: String) {
            (view as TextView).text = item

            view.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = array[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int =  array.size
}
