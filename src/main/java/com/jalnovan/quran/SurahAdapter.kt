/*
 * Binds each Surah in a list to an item_surah row: its number in Arabic-Indic digits, its name in
 * the given typeface, its transliteration, and a line with its type and verse count. updateData
 * can replace the whole list later and redraws every row. A tap on a row passes the surah bound at
 * that position to onClick.
 */
package com.jalnovan.quran

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/** Rows of the surah list. A tap on a row hands its surah to onClick. */
class SurahAdapter(
    private var surahs: List<Surah>,
    private val typeface: Typeface?,
    private val onClick: (Surah) -> Unit
) : RecyclerView.Adapter<SurahAdapter.Holder>() {

    /**
     * Looks up the four row views once per inflated row, so binding only sets their text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNumber: TextView = view.findViewById(R.id.tvNumber)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvEnglish: TextView = view.findViewById(R.id.tvEnglish)
        val tvInfo: TextView = view.findViewById(R.id.tvInfo)
    }

    fun updateData(list: List<Surah>) {
        surahs = list
        // Every row is rebound, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount() = surahs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_surah, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val surah = surahs[position]
        holder.tvNumber.text = toArabicNumber(surah.id)
        holder.tvName.text = surah.name
        // This is set on every bind because holders are reused across positions.
        holder.tvName.typeface = typeface
        holder.tvEnglish.text = surah.transliteration
        // For example, a meccan surah with 7 verses gives "مكية  —  ٧ آية", which is the string
        // MainActivityTest expects for the first row.
        holder.tvInfo.text = "${typeArabic(surah.type)}  —  ${toArabicNumber(surah.totalVerses)} آية"
        // The listener is replaced on each bind, so a recycled row calls back with the surah it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(surah) }
    }
}
