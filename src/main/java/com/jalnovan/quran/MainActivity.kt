/*
 * Shows every surah from QuranRepository in a RecyclerView, and a tap opens SurahActivity with the
 * surah's id under "surah_id". Each edit to the search box runs filter over the full list and
 * passes the result to the adapter, so allSurahs and adapter must be set before the watcher is
 * attached.
 */
package com.jalnovan.quran

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The list of surahs with a search box. */
class MainActivity : AppCompatActivity() {

    /**
     * The full, unfiltered list; filter always starts from it, so deleting query characters brings
     * rows back.
     */
    private lateinit var allSurahs: List<Surah>
    private lateinit var adapter: SurahAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "القرآن الكريم"

        allSurahs = QuranRepository.getSurahs(this)
        val uthmanicHafs = ResourcesCompat.getFont(this, R.font.uthmanic_hafs)

        val rv = findViewById<RecyclerView>(R.id.recyclerSurahs)
        rv.layoutManager = LinearLayoutManager(this)
        // The "surah_id" key must match the one SurahActivity reads, which falls back to surah 1
        // when the extra is absent.
        adapter = SurahAdapter(allSurahs, uthmanicHafs) { surah ->
            val intent = Intent(this, SurahActivity::class.java)
                .putExtra("surah_id", surah.id)
            startActivity(intent)
        }
        rv.adapter = adapter

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text becomes an empty query, which shows the whole list.
                filter(s?.toString() ?: "")
            }
        })
    }

    private fun filter(query: String) {
        val q = query.trim()
        // A surah matches on its name as written, on its transliteration ignoring case, or on its
        // id as a digit substring, either plain or through toArabicNumber; "11" therefore matches
        // ids 11 and 110 alike.
        val result = if (q.isEmpty()) allSurahs else allSurahs.filter { s ->
            s.name.contains(q) ||
                s.transliteration.contains(q, ignoreCase = true) ||
                s.id.toString().contains(q) ||
                toArabicNumber(s.id).contains(q)
        }
        adapter.updateData(result)
    }
}
