package com.jalnovan.quran

import android.content.Intent
import android.graphics.Paint
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens SurahActivity under Robolectric with the same surah_id extra that MainActivity sends. The
 * tests check the toolbar title, the header, whether the basmala shows, one AyahMarkerSpan per
 * verse in tvBody, the font-size menu items, the Up button, and the marker span's measured width.
 */
@RunWith(RobolectricTestRunner::class)
class SurahActivityTest {

    /** Opens the surah with the Intent that MainActivity sends. */
    private fun open(id: Int): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SurahActivity::class.java).putExtra("surah_id", id)
        // setup() runs onCreate through onResume, so the toolbar menu exists when tap looks for
        // its items.
        return Robolectric.buildActivity(SurahActivity::class.java, intent).setup().get()
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id)

    /** Taps the toolbar item with this title as many times as given, then gives tvBody's size. */
    private fun AppCompatActivity.tap(title: String, times: Int): Float {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // first throws NoSuchElementException if no item has this title, which fails the test.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        // Calls the handler directly, the same way a tap on the item would.
        repeat(times) { onOptionsItemSelected(item) }
        return text(R.id.tvBody).textSize
    }

    @Test
    fun showsTheSurahWithAMarkerForEachVerse() {
        val activity = open(112)
        assertEquals("سورة الإخلاص", activity.supportActionBar!!.title)
        val header = activity.text(R.id.tvHeader).text.toString()
        // Surah 112 is meccan and has 4 verses, so the header must hold the type word and the
        // digit ٤.
        assertTrue(header, header.contains("مكية") && header.contains("٤"))
        assertEquals(View.VISIBLE, activity.text(R.id.tvBasmala).visibility)
        assertTrue(activity.text(R.id.tvBasmala).text.startsWith("\u0628\u0650\u0633\u06e1\u0645\u0650"))
        val body = activity.text(R.id.tvBody).text as Spanned
        // 4 verses give 4 marker spans over the body text.
        assertEquals(4, body.getSpans(0, body.length, AyahMarkerSpan::class.java).size)
    }

    @Test
    fun surahsOneAndNineHaveNoBasmala() {
        assertEquals(View.GONE, open(1).text(R.id.tvBasmala).visibility)
        assertEquals(View.GONE, open(9).text(R.id.tvBasmala).visibility)
    }

    @Test
    fun fontButtonsStepClampAndAreSaved() {
        val activity = open(112)
        // textSize is read in pixels, and the screen starts at 24.
        assertEquals(24f, activity.text(R.id.tvBody).textSize)
        // A+ and A- step by 2 within 16 to 48: 24+2=26; twenty more taps stop at 48; 48-2=46;
        // thirty taps down stop at 16; then 16+2=18.
        assertEquals(26f, activity.tap("A+", 1))
        assertEquals(48f, activity.tap("A+", 20))
        assertEquals(46f, activity.tap("A-", 1))
        assertEquals(16f, activity.tap("A-", 30))
        assertEquals(18f, activity.tap("A+", 1))
        // A newly opened screen starts at 18, so the last size is saved and reused across
        // activities.
        assertEquals(18f, open(112).text(R.id.tvBody).textSize)
    }

    @Test
    fun upFinishesTheScreen() {
        val activity = open(112)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // Selecting the home (Up) item must finish the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ayahMarkerWidthFollowsTheTextSize() {
        val span = AyahMarkerSpan(RuntimeEnvironment.getApplication(), 7)
        // The circle is 1.15 times the text size, plus a 3 dp margin on each side (density 1).
        assertEquals(52, span.getSize(Paint().apply { textSize = 40f }, null, 0, 1, null))
        // 80×1.15=92, plus 3+3 of margin gives 98. Likewise 40×1.15=46, plus 6 gives 52.
        assertEquals(98, span.getSize(Paint().apply { textSize = 80f }, null, 0, 1, null))
    }
}
