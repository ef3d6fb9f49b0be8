// The start (see README): runs Goog under Robolectric as a user would, with the Google Search stand-in
// answering. It types -Dkeyword into MainActivity, presses Search, follows the screen that opens and prints
// its words. It is not one of the tests: the test run leaves it out.
package com.dalretra.goog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import google.GoogleSearch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogStart {
    @Test
    fun start() {
        val server = GoogleSearch.start()
        val opened = searchFromMain(System.getProperty("keyword", ""))
        println("MainActivity opened ${opened.component?.shortClassName} with Word '${opened.getStringExtra("Word")}'")
        // Robolectric only records started intents, so the search screen is built from this one
        // here.
        val search = Robolectric.buildActivity(SearchGoogActivity::class.java, opened).setup().get()
        // After ten seconds this goes on regardless and prints whatever the rows hold by then.
        idleUntil { search.simpleProgressBar.visibility != View.VISIBLE }
        resultIds.forEachIndexed { i, id -> println("Result${i + 1}: '${search.findViewById<TextView>(id).text}'") }
        server.close()
    }
}

// Types the keyword into MainActivity, presses Search and returns the intent that it started.
fun searchFromMain(keyword: String): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<EditText>(R.id.eTxKey).setText(keyword)
    main.findViewById<View>(R.id.btnSearch).performClick()
    return shadowOf(main).nextStartedActivity
}

/**
 * Order matters: row i is compared with title i, so Result1 must come first.
 */
val resultIds = listOf(R.id.Result1, R.id.Result2, R.id.Result3, R.id.Result4,
    R.id.Result5, R.id.Result6, R.id.Result7, R.id.Result8)

// Runs the main looper until done() holds, or ten seconds have passed.
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Idling runs posted main-thread work, and the sleep gives the background fetch time
        // between rounds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
