/*
 * Looks up the surah named by the intent and shows it as one justified paragraph. After each
 * verse, an AyahMarkerSpan is drawn over a single placeholder character. The text size in sp is
 * stored under "font_sp" in "quran_prefs", applied to both the body and the basmala, and changed
 * by the A+ and A- menu items in 2 sp steps, clamped to the range 16 to 48. applyFont depends on
 * tvBody and tvBasmala having been assigned in onCreate.
 */
package com.jalnovan.quran

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

/** One surah, read as flowing justified text with ayah markers. */
class SurahActivity : AppCompatActivity() {

    /**
     * This default is used until the preferences are read, and whenever nothing has been saved.
     */
    private var fontSp = 24f
    private lateinit var tvBody: TextView
    private lateinit var tvBasmala: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_surah)

        // Reads the same file and key that saveFont writes.
        fontSp = getSharedPreferences("quran_prefs", Context.MODE_PRIVATE)
            .getFloat("font_sp", 24f)

        // A missing extra gives surah 1; an id that is not in the repository makes getSurah throw.
        val id = intent.getIntExtra("surah_id", 1)
        val surah = QuranRepository.getSurah(this, id)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "سورة ${surah.name}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val uthmanicHafs = ResourcesCompat.getFont(this, R.font.uthmanic_hafs)
        findViewById<TextView>(R.id.tvHeader).text =
            "${typeArabic(surah.type)}  —  عدد آياتها ${toArabicNumber(surah.totalVerses)}"

        // Basmala — shown above every surah except surahs 1 and 9.
        tvBasmala = findViewById(R.id.tvBasmala)
        tvBasmala.typeface = uthmanicHafs
        // Only surahs 1 and 9 hide this view.
        if (surah.id != 1 && surah.id != 9) {
            tvBasmala.text = "\u0628\u0650\u0633\u06e1\u0645\u0650 \u0671\u0644\u0644\u064e\u0651\u0647\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u06e1\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650"
            tvBasmala.visibility = View.VISIBLE
        } else {
            tvBasmala.visibility = View.GONE
        }

        // The whole surah as one continuous justified paragraph.
        tvBody = findViewById(R.id.tvBody)
        tvBody.typeface = uthmanicHafs

        val sb = SpannableStringBuilder()
        for (verse in surah.verses) {
            sb.append(verse.text)
            // Lines can wrap at the plain spaces on either side of a marker.
            sb.append(" ")                       // normal word space -> wraps
            // Captured after the space, so the span covers exactly the one placeholder char;
            // EXCLUSIVE_EXCLUSIVE keeps later appends out of the span.
            val start = sb.length
            sb.append(AYAH_MARKER_PLACEHOLDER)   // non-breaking space for the span
            sb.setSpan(
                AyahMarkerSpan(this, verse.id),
                start,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(" ")                       // normal word space -> wraps
        }
        // Only the final plain space is removed: the loop stops at the placeholder because U+00A0
        // is not ' '.
        while (sb.isNotEmpty() && sb.last() == ' ') sb.delete(sb.length - 1, sb.length)

        tvBody.text = sb
        // Inter-word justification stretches the spaces so that each line but the last fills the
        // width.
        tvBody.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        applyFont()
    }

    private fun applyFont() {
        // This setter takes sp. AyahMarkerSpan sizes itself from the paint's text size, so the
        // markers grow with the text.
        tvBody.textSize = fontSp
        tvBasmala.textSize = fontSp
    }

    private fun saveFont() {
        getSharedPreferences("quran_prefs", Context.MODE_PRIVATE)
            .edit()
            .putFloat("font_sp", fontSp)
            .apply()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_INC, 0, "A+")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, MENU_DEC, 1, "A-")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // For example, 46 becomes 48 and 48 stays 48; each change is saved at once.
            MENU_INC -> { fontSp = (fontSp + 2f).coerceAtMost(48f); applyFont(); saveFont() }
            MENU_DEC -> { fontSp = (fontSp - 2f).coerceAtLeast(16f); applyFont(); saveFont() }
            // The Up arrow finishes this activity instead of navigating to a parent.
            android.R.id.home -> finish()
        }
        // Returns true for every item, including ids that are not handled here.
        return true
    }

    companion object {
        private const val MENU_INC = 1
        private const val MENU_DEC = 2
        /** Each ayah's marker occupies one non-breaking-space placeholder char. */
        private const val AYAH_MARKER_PLACEHOLDER = "\u00A0"
    }
}
