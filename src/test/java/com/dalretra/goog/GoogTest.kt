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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class GoogTest {
    private val server = GoogleSearch.start()

    // Short titles take the older reader's nested-tag skip, those of 25 characters and more the newer one's back-off.
    private val titles = listOf("hello big world", "hello big world - Wikipedia", "hello big world news",
        "hello big world images", "hello big world videos", "hello big world meaning",
        "hello big world tutorial", "hello big world reviews")
    /**
     * With " - Wikipedia" added, the second title is 43 + 12 = 55 characters long.
     */
    private val long = "the quick brown fox jumps over the lazy dog"

    @After
    fun stop() = server.close()

    /**
     * Rows come back in resultIds order, Result1 to Result8, and index i lines up with titles[i].
     */
    private fun rows(screen: Activity) = resultIds.map { screen.findViewById<TextView>(it) }

    private fun words(screen: Activity) = rows(screen).map { it.text.toString() }

    private fun searchScreen(word: String): SearchGoogActivity {
        val screen = buildActivity(SearchGoogActivity::class.java, Intent().putExtra("Word", word)).setup().get()
        // idleUntil stops after ten seconds even if the bar still shows, so a stalled fetch
        // surfaces as a failed assertion, not a hang.
        idleUntil { screen.simpleProgressBar.visibility != View.VISIBLE }
        return screen
    }

    private fun olderSearchScreen(word: String) = buildActivity(SearchGoogActivity_O::class.java, Intent().putExtra("Word", word))

    // The intent that the screen starts, once it has started one.
    private fun opened(screen: Activity): Intent {
        var opened: Intent? = null
        // The shadow's nextStartedActivity takes the intent off its queue. The intent is therefore
        // kept the moment it is seen, or the next poll would lose it.
        idleUntil { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        return opened!!
    }

    private fun olderWords(word: String) = opened(olderSearchScreen(word).setup().get()).getStringArrayExtra("aWord")!!.toList()

    // Each row opens the Google search for its own word, spaces as '+'.
    private fun assertRowsOpenTheirSearch(screen: Activity, words: List<String>) {
        rows(screen).forEachIndexed { i, row ->
            row.performClick()
            val view = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("https://www.google.com/search?q=" + words[i].replace(" ", "+"), view.dataString)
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
    fun wordsScreenLeavesRowsBlankForABlankKeywordOrAFailedSearch() {
        val blank = searchScreen("")
        // The blank screen is built while the proxy is up, and page("") gives it no titles.
        // Closing the proxy then makes the second search fail to connect. Both cases must leave
        // single-space rows.
        server.close()
        for (screen in listOf(blank, searchScreen("hello+big+world"))) {
            assertEquals(View.INVISIBLE, screen.simpleProgressBar.visibility)
            assertEquals(List(8) { " " }, words(screen))
        }
    }

    @Test
    fun wordsScreenSearchesAmpersandsAndReadsLongTitles() {
        assertEquals("rock & roll", words(searchScreen("rock+&+roll"))[0])
        assertEquals(long + " - Wikipedia", words(searchScreen(long.replace(" ", "+")))[1])
    }

    @Test
    fun wordsScreenRowsOpenTheirSearch() {
        assertRowsOpenTheirSearch(searchScreen("hello+big+world"), titles)
    }

    @Test
    fun olderSearchScreenShowsProgressThenOpensResultWithTheEightTitles() {
        val screen = olderSearchScreen("hello+big+world").setup().get()
        // Taken straight after setup(), the latest dialog is the one the screen showed on
        // starting.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals(screen.getString(R.string.progress_msg), shadowOf(progress).message)
        val result = opened(screen)
        assertFalse(progress.isShowing)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(titles, result.getStringArrayExtra("aWord")!!.toList())
        assertEquals("rock & roll", olderWords("rock+&+roll")[0])
        assertEquals(long + " - Wikipedia", olderWords(long.replace(" ", "+"))[1])
    }

    // Turned mid-search, the screen is made anew: only the new one opens the result, and the old one's dialog is gone.
    @Test
    fun olderSearchScreenTurnedMidSearchOpensResultFromTheNewScreenOnly() {
        val fetches = PausedExecutorService()
        // AsyncTask work now waits in this executor until runAll(), so the recreate below happens
        // before any fetch has run.
        ShadowPausedAsyncTask.overrideExecutor(fetches)
        val controller = olderSearchScreen("hello+big+world").setup()
        val progress = ShadowDialog.getLatestDialog()
        val screen = controller.recreate().get()
        fetches.runAll()
        assertEquals(titles, opened(screen).getStringArrayExtra("aWord")!!.toList())
        assertFalse(progress.isShowing)
        // opened() already took the new screen's first intent off the queue, so null here means no
        // second start.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    private fun assertResultScreen(screenClass: Class<out Activity>) {
        // Words with spaces check that the result screens also turn spaces into '+' in their
        // links.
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
