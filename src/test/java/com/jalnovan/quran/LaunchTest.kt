/*
 * Checks that whatever activity the manifest declares as launcher shows the full surah list. The
 * test resolves that activity through the package manager instead of naming MainActivity, so it
 * fails if the launcher entry points elsewhere. It then expects 114 rows, with Al-Fatihah's name
 * in the first one.
 */
package com.jalnovan.quran

import android.app.Activity
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as the device's launcher does: the MAIN/LAUNCHER activity of the manifest. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherOpensTheListOfSurahs() {
        val app = RuntimeEnvironment.getApplication()
        // If no launcher activity is declared, the !! ends the test with a NullPointerException.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and laid out.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

        val rv = activity.findViewById<RecyclerView>(R.id.recyclerSurahs)
        assertEquals(114, rv.adapter!!.itemCount)
        // getChildAt(0) only has a child because setup laid out the RecyclerView.
        assertEquals("الفاتحة", rv.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }
}
