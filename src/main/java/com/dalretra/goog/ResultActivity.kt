/*
 * Shows eight strings received in the string-array extra aWord, one per TextView, and opens a web
 * search for whichever one is tapped. Each LinkN handler reads entry N-1 of Word, swaps its spaces
 * for plus signs, appends it to the search URL prefix and fires an ACTION_VIEW intent. The last
 * URL built stays in the shared fields sWordInt, sUrl2 and sUrl. onCreate must run before any
 * handler, since every handler reads Word.
 */
package com.dalretra.goog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ResultActivity : AppCompatActivity() {
    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var tv3: TextView
    lateinit var tv4: TextView
    lateinit var tv5: TextView
    lateinit var tv6: TextView
    lateinit var tv7: TextView
    lateinit var tv8: TextView

    /**
     * Filled in onCreate; the array must hold at least eight entries or the indexing there throws.
     */
    var Word: Array<String>? = null

    var sUrl1 = GlobalData.sProjectUrl

    var sWordInt: String? = null
    var sUrl2: String? = null
    var sUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        // Throws a null-pointer exception if the activity starts without extras; a missing aWord
        // key leaves Word null, so the first !! below throws.
        var extras: Bundle = getIntent().extras!!
        Word = extras.getStringArray("aWord")

        tv1 = findViewById(R.id.Result1)
        tv1.setText(Word!![0])

        tv2 = findViewById(R.id.Result2)
        tv2.setText(Word!![1])

        tv3 = findViewById(R.id.Result3)
        tv3.setText(Word!![2])

        tv4 = findViewById(R.id.Result4)
        tv4.setText(Word!![3])

        tv5 = findViewById(R.id.Result5)
        tv5.setText(Word!![4])

        tv6 = findViewById(R.id.Result6)
        tv6.setText(Word!![5])

        tv7 = findViewById(R.id.Result7)
        tv7.setText(Word!![6])

        tv8 = findViewById(R.id.Result8)
        tv8.setText(Word!![7])
    }

    fun Link1(view: View) {
        // Replaces only spaces, so "big dog" yields the prefix followed by big+dog; other
        // characters are appended unencoded.
        sWordInt = Word!![0].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        // ACTION_VIEW lets the system choose an app for the URL; startActivity throws
        // ActivityNotFoundException if no installed app can handle it.
        var iUrl1 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl1)
    }

    fun Link2(view: View) {
        sWordInt = Word!![1].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl2 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl2)
    }

    fun Link3(view: View) {
        sWordInt = Word!![2].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl3 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl3)
    }

    fun Link4(view: View) {
        sWordInt = Word!![3].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl4 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl4)
    }

    fun Link5(view: View) {
        sWordInt = Word!![4].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl5 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl5)
    }

    fun Link6(view: View) {
        sWordInt = Word!![5].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl6 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl6)
    }

    fun Link7(view: View) {
        sWordInt = Word!![6].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl7 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl7)
    }

    /**
     * Same steps as Link1, applied to the last entry, index 7.
     */
    fun Link8(view: View) {
        sWordInt = Word!![7].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var iUrl8 = Intent(Intent.ACTION_VIEW, Uri.parse(sUrl))
        startActivity(iUrl8)
    }
}
