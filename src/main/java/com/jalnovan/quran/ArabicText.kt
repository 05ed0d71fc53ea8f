package com.jalnovan.quran

/** n written with the Arabic-Indic digits ٠–٩, so 112 gives "١١٢". */
fun toArabicNumber(n: Int): String =
    n.toString().map { if (it in '0'..'9') '\u0660' + (it - '0') else it }.joinToString("")

/** The Arabic word for a surah's type as quran.json gives it. */
fun typeArabic(type: String): String = when (type) {
    "meccan" -> "مكية"
    "medinan" -> "مدنية"
    else -> type
}
