/*
 * Drives MainActivity under Robolectric. Each test builds a fully set-up activity, reads rows
 * straight from the RecyclerView's laid-out children, types queries into etSearch, and checks that
 * a tap on a row starts SurahActivity with that surah's id.
 */
package com.jalnovan.quran

import android.os.Looper
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts from a fresh activity
     * with the full, unfiltered list.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val rv = activity.findViewById<RecyclerView>(R.id.recyclerSurahs)

    /**
     * index counts laid-out child views, not adapter positions, so it matches the surah order only
     * while the list is scrolled to the top.
     */
    private fun row(index: Int, id: Int) =
        rv.getChildAt(index).findViewById<TextView>(id).text.toString()

    /** Types the query and gives the transliterations of the rows that stay. */
    private fun search(query: String): List<String> {
        activity.findViewById<EditText>(R.id.etSearch).setText(query)
        // Runs any work that the text change posted to the main looper, such as relayout, before
        // the children are read.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until rv.childCount).map { row(it, R.id.tvEnglish) }
    }

    @Test
    fun rowsShowTheSurahsInOrder() {
        assertEquals("١", row(0, R.id.tvNumber))
        assertEquals("الفاتحة", row(0, R.id.tvName))
        assertEquals("Al-Fatihah", row(0, R.id.tvEnglish))
        assertEquals("مكية  —  ٧ آية", row(0, R.id.tvInfo))
        assertEquals("Al-Baqarah", row(1, R.id.tvEnglish))
    }

    @Test
    fun searchNarrowsTheList() {
        // Matches work on the Arabic name, on the transliteration regardless of case, and on the
        // number in ASCII or Arabic-Indic digits.
        assertEquals(listOf("Al-Baqarah"), search("بقرة"))
        assertEquals(listOf("Ya-Sin"), search("YA-SIN"))
        assertEquals(listOf("Al-Ikhlas"), search("112"))
        assertEquals(listOf("Al-Ikhlas"), search("١١٢"))
        // A blank query must bring back all 114 surahs. itemCount checks this, since only some
        // rows are ever laid out as children.
        search("   ")
        assertEquals(114, rv.adapter!!.itemCount)
    }

    @Test
    fun tapOnARowOpensThatSurah() {
        rv.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SurahActivity::class.java.name, started.component!!.className)
        // The default of 0 makes a missing extra fail the test instead of passing by chance.
        assertEquals(2, started.getIntExtra("surah_id", 0))
    }
}
