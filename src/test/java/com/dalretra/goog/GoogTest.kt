package com.dalretra.goog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import google.GoogleSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoogTest {
    private val server = GoogleSearch.start()

    // Short titles take the older reader's nested-tag skip, those of 25 characters and more the newer one's back-off.
    private val titles = listOf("hello big world", "hello big world - Wikipedia", "hello big world news",
        "hello big world images", "hello big world videos", "hello big world meaning",
        "hello big world tutorial", "hello big world reviews")

    @After
    fun stop() = server.stop(0)

    private fun rows(screen: Activity) = resultIds.map { screen.findViewById<TextView>(it) }

    private fun words(screen: Activity) = rows(screen).map { it.text.toString() }

    private fun searchScreen(word: String): SearchGoogActivity {
        val screen = buildActivity(SearchGoogActivity::class.java, Intent().putExtra("Word", word)).setup().get()
        idleUntil { screen.simpleProgressBar.visibility != View.VISIBLE }
        return screen
    }

    // Each row opens the Google search for its own word, spaces as '+'.
    private fun assertRowsOpenTheirSearch(screen: Activity, words: List<String>) {
        rows(screen).forEachIndexed { i, row ->
            row.performClick()
            val view = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("http://www.google.com/search?q=" + words[i].replace(" ", "+"), view.dataString)
        }
    }

    @Test
    fun searchOpensWordsScreenWithSpacesAsPlus() {
        val opened = searchFromMain("hello big world")
        assertEquals(SearchGoogActivity::class.java.name, opened.component!!.className)
        assertEquals("hello+big+world", opened.getStringExtra("Word"))
    }

    @Test
    fun wordsScreenShowsTheEightTitlesAndHidesTheProgressBar() {
        val screen = searchScreen("hello+big+world")
        assertEquals(View.INVISIBLE, screen.simpleProgressBar.visibility)
        assertEquals(titles, words(screen))
    }

    @Test
    fun wordsScreenLeavesRowsBlankForABlankKeyword() {
        val screen = searchScreen("")
        assertEquals(View.INVISIBLE, screen.simpleProgressBar.visibility)
        assertEquals(List(8) { " " }, words(screen))
    }

    @Test
    fun wordsScreenRowsOpenTheirSearch() {
        assertRowsOpenTheirSearch(searchScreen("hello+big+world"), titles)
    }

    @Test
    fun olderSearchScreenShowsProgressThenOpensResultWithTheEightTitles() {
        val screen = buildActivity(SearchGoogActivity_O::class.java, Intent().putExtra("Word", "hello+big+world"))
            .setup().get()
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals(screen.getString(R.string.progress_msg), shadowOf(progress).message)
        var opened: Intent? = null
        idleUntil { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertFalse(progress.isShowing)
        assertEquals(ResultActivity::class.java.name, opened!!.component!!.className)
        assertEquals(titles, opened!!.getStringArrayExtra("aWord")!!.toList())
    }

    private fun assertResultScreen(screenClass: Class<out Activity>) {
        val words = listOf("one", "two words", "three", "four", "five", "six", "seven", "eight and nine")
        val screen = buildActivity(screenClass, Intent().putExtra("aWord", words.toTypedArray())).setup().get()
        assertEquals(words, words(screen))
        assertRowsOpenTheirSearch(screen, words)
    }

    @Test
    fun resultScreenShowsTheWordsAndOpensTheirSearch() = assertResultScreen(ResultActivity::class.java)

    @Test
    fun olderResultScreenShowsTheWordsAndOpensTheirSearch() = assertResultScreen(ResultActivity_O::class.java)
}
