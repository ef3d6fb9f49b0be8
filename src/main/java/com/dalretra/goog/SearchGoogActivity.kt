/*
 * Shows up to eight titles scraped from a web page fetched for the word passed in the launching
 * intent's "Word" extra. onCreate runs Search on a background coroutine, which stores the raw HTML
 * in sResult, then switches to the main thread for FindWords and PrintResult. FindWords fills
 * aWord, which PrintResult copies into eight text views and Link1 to Link8 read to open a browser.
 * InitAWord must run before FindWords so that any unfilled slot shows a single space rather than
 * null.
 */
package com.dalretra.goog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchGoogActivity : AppCompatActivity()
{

    var sWord:String? = null
    var sUrl: String? = null
    /**
     * Copied from GlobalData.sProjectUrl once, when the activity is constructed; every Link
     * handler prefixes it.
     */
    var sUrl1: String = GlobalData.sProjectUrl
    var sUrl2: String? = null
    /**
     * The whole response body; it stays null if Search fails, so FindWords then finds nothing.
     */
    var sResult: String? = null
    var sWordInt: String? = null
    /**
     * Slot i is shown in view Result(i+1) and opened by Link(i+1).
     */
    var aWord: Array<String?> = arrayOfNulls<String>(8)
    lateinit var simpleProgressBar: ProgressBar
    // окно вывода результата
    override fun onCreate( savedInstanceState: Bundle?)
    {
        super.onCreate( savedInstanceState)
        enableEdgeToEdge()

        setContentView( R.layout.activity_searchgoog)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.searchgoog)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
    }
        // The launching intent must carry extras, or this throws.
        val bundle: Bundle = intent.extras!!
        sWord = bundle.getString("Word")
        simpleProgressBar = findViewById(R.id.simpleProgressBar) // initiate the progress bar
        simpleProgressBar.visibility = View.VISIBLE
        InitAWord()
        // Search blocks on the network, so it runs off the main thread; only an IOException is
        // caught.
        GlobalScope.launch {
            try {
                Search()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Runs even after a failed fetch, so the spinner always hides and the space
            // placeholders are shown; view updates need the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                simpleProgressBar.visibility = View.INVISIBLE
                FindWords()
                PrintResult()
            }
        }
    }
    private fun InitAWord()
    {
        for( i in 0..7)
        {
            // A space, not null, so the views and links always get a string.
            aWord[i] = " "
        }
    }

    private fun Search()
    {
        // the word keeps its '+' between words; all else in it is encoded for the query
        val url: URL = URL(GlobalData.sProjectUrl + URLEncoder.encode(sWord, "UTF-8").replace("%2B", "+"))
        sResult = String(url.readBytes(), charset = Charsets.UTF_8)
    }

    // поиск заголовков результатов в HTML-ответе
    fun FindWords() {
        var s : String? = null
        var sPart1: String? = null
        var sPart2: String? = null
        // Each result title ends just before this closing-tag run.
        var sGoogle: String = "</div></span></div></a></div></div>"
        var j : Int = 0
        var i1 : Int? = null
        var i2 : Int? = null

        s = sResult
        for( i in 0..7)
        {
            if(s != null)
            {
                j = s.indexOf(sGoogle)
                // Stepping back 25 characters lands inside the title; a marker at index 25 or less
                // is skipped.
                j = j - 25
                if (j > 0)
                {
                    sPart1 = s.substring(j)
                    i1 = sPart1.indexOf(">")
                    i2 = sPart1.indexOf("<")
                    // The first '<' comes before the first '>', so the 25-character step overshot
                    // into markup; re-anchor on the last '>' before the marker.
                    if (i1 > i2)
                    {
                        j = s.indexOf(sGoogle)
                        j = s.lastIndexOf(">", j)
                        sPart1 = s.substring(j)
                        i1 = sPart1.indexOf(">")
                        i2 = sPart1.indexOf("<")
                    }
                    // Text between the '>' and '<'; for "x>Title</div>", i1 is 1 and i2 is 7,
                    // giving "Title".
                    aWord[i] = sPart1.substring(i1+1, i2)
                    if (i == 0)
                    {
                        // Skips 100 characters past the title to get beyond this marker; on the
                        // first pass the rest is also capped at 8 × 600 = 4800 characters, so all
                        // later searches stay inside that window.
                        sPart2 = sPart1.substring(i1 + 100, minOf((8 - i) * 600, sPart1.length))
                    }
                    else
                    {
                        sPart2 = sPart1.substring(i1 + 100)
                    }
                }
            }
            // When nothing is found, sPart2 keeps its old value or null, so this slot and every
            // later one keep their spaces.
            s = sPart2
        }
    }

    /**
     * Copies the eight slots in order into views Result1 to Result8.
     */
    fun PrintResult() {
        // связывамем поле на активити с переменной вывода
        var textView: TextView = findViewById<TextView>(R.id.Result1)
        // вывод слов на экран
        textView.setText(aWord[0])
        textView = findViewById(R.id.Result2)
        textView.setText(aWord[1])
        textView = findViewById(R.id.Result3)
        textView.setText(aWord[2])
        textView = findViewById(R.id.Result4)
        textView.setText(aWord[3])
        textView = findViewById(R.id.Result5)
        textView.setText(aWord[4])
        textView = findViewById(R.id.Result6)
        textView.setText(aWord[5])
        textView = findViewById(R.id.Result7)
        textView.setText(aWord[6])
        textView = findViewById(R.id.Result8)
        textView.setText(aWord[7])
    }

    /**
     * The tapped view is ignored; the first title, with its spaces turned into '+', is appended to
     * sUrl1 and opened with ACTION_VIEW.
     */
    fun Link1(view: View)
    {
        sWordInt = aWord[0]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 1.
     */
    fun Link2(view: View)
    {
        sWordInt = aWord[1]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 2.
     */
    fun Link3(view: View)
    {
        sWordInt = aWord[2]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 3.
     */
    fun Link4(view: View)
    {
        sWordInt = aWord[3]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 4.
     */
    fun Link5(view: View)
    {
        sWordInt = aWord[4]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 5.
     */
    fun Link6(view: View)
    {
        sWordInt = aWord[5]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 6.
     */
    fun Link7(view: View)
    {
        sWordInt = aWord[6]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }

    /**
     * Same as Link1, for slot 7.
     */
    fun Link8(view: View)
    {
        sWordInt = aWord[7]?.replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(browserIntent)
    }
}
