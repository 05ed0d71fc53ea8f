/*
 * Parses assets/quran.json into Surah and Verse objects on the first call and returns that same
 * list on every later call. The cache uses double-checked locking: a lock-free read first, then a
 * recheck under the lock. If a key is missing or the JSON is malformed, the parse throws, cache
 * stays null, and the next call tries again.
 */
package com.jalnovan.quran

import android.content.Context

import org.json.JSONArray

/** Loads the bundled Quran text once and keeps it in memory. */
object QuranRepository {

    @Volatile
    private var cache: List<Surah>? = null

    fun getSurahs(context: Context): List<Surah> {
        // This fast path takes no lock; @Volatile makes a list stored by another thread visible
        // here.
        cache?.let { return it }
        return synchronized(this) {
            // Rechecked under the lock, so two threads that both passed the fast path parse the
            // file only once.
            cache ?: run {
                val json = context.assets.open("quran.json")
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                val array = JSONArray(json)
                val list = ArrayList<Surah>(array.length())
                for (i in 0 until array.length()) {
                    val s = array.getJSONObject(i)
                    val vArr = s.getJSONArray("verses")
                    val verses = ArrayList<Verse>(vArr.length())
                    for (j in 0 until vArr.length()) {
                        val v = vArr.getJSONObject(j)
                        verses.add(Verse(v.getInt("id"), v.getString("text")))
                    }
                    list.add(
                        Surah(
                            id = s.getInt("id"),
                            name = s.getString("name"),
                            transliteration = s.getString("transliteration"),
                            type = s.getString("type"),
                            totalVerses = s.getInt("total_verses"),
                            verses = verses
                        )
                    )
                }
                // Assigned only after the whole list is built, so readers never see a partial
                // list.
                cache = list
                list
            }
        }
    }

    /**
     * first throws NoSuchElementException when no surah has this id.
     */
    fun getSurah(context: Context, id: Int): Surah =
        getSurahs(context).first { it.id == id }
}
