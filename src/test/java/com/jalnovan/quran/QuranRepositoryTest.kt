/*
 * Reads the bundled quran.json through QuranRepository with a Robolectric application context. The
 * tests check that all 114 surahs come back ordered by id, that Al-Fatihah's fields and first
 * verse match exactly, and that an unknown id throws NoSuchElementException.
 */
package com.jalnovan.quran

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuranRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsAllSurahsInOrderFromTheBundledFile() {
        val surahs = QuranRepository.getSurahs(context)
        // Comparing the whole id list catches missing, duplicated or misordered entries, all in
        // one assertion.
        assertEquals((1..114).toList(), surahs.map { it.id })
        val fatihah = surahs[0]
        assertEquals("Al-Fatihah", fatihah.transliteration)
        assertEquals(7, fatihah.totalVerses)
        // Checks that the parsed verses agree with the declared totalVerses.
        assertEquals(7, fatihah.verses.size)
        // Verse 1 as quran.json spells it, shadda before fatha.
        val text = "\u0628\u0650\u0633\u06e1\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650"
        // The text is compared character for character, so any change to the order of the
        // diacritics would fail here.
        assertEquals(Verse(1, text), fatihah.verses[0])
    }

    @Test
    fun findsASurahByIdAndThrowsForAnUnknownId() {
        assertEquals("Al-Ikhlas", QuranRepository.getSurah(context, 112).transliteration)
        // The AssertionError thrown below escapes the catch, which only takes
        // NoSuchElementException. So the test fails if surah 115 is found.
        try {
            QuranRepository.getSurah(context, 115)
            throw AssertionError("surah 115 was found")
        } catch (expected: NoSuchElementException) {
        }
    }
}
