package com.jalnovan.quran

// Data model for the bundled Quran text (assets/quran.json).
// Parsed manually with org.json in QuranRepository.

data class Surah(
    val id: Int,
    val name: String,
    val transliteration: String,
    val type: String,
    val totalVerses: Int,
    val verses: List<Verse>
)

data class Verse(
    val id: Int,
    val text: String
)
