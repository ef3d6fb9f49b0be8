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

    var Word: Array<String>? = null

    var sUrl1 = "https://www.google.com/search?q="

    var sWordInt: String? = null
    var sUrl2: String? = null
    var sUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        var extras: Bundle = getIntent().extras!!
        Word = extras.getStringArray("aWord")

        tv1 = findViewById(R.id.Result1) as TextView
        tv1!!.setText(Word!![0])

        tv2 = findViewById(R.id.Result2) as TextView
        tv2!!.setText(Word!![1])

        tv3 = findViewById(R.id.Result3) as TextView
        tv3!!.setText(Word!![2])

        tv4 = findViewById(R.id.Result4) as TextView
        tv4!!.setText(Word!![3])

        tv5 = findViewById(R.id.Result5) as TextView
        tv5!!.setText(Word!![4])

        tv6 = findViewById(R.id.Result6) as TextView
        tv6!!.setText(Word!![5])

        tv7 = findViewById(R.id.Result7) as TextView
        tv7!!.setText(Word!![6])

        tv8 = findViewById(R.id.Result8) as TextView
        tv8!!.setText(Word!![7])
    }

    fun Link1(view: View) {
        sWordInt = Word!![0].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl1 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl1)
    }

    fun Link2(view: View) {
        sWordInt = Word!![1].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl2 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl2)
    }

    fun Link3(view: View) {
        sWordInt = Word!![2].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl3 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl3)
    }

    fun Link4(view: View) {
        sWordInt = Word!![3].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl4 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl4)
    }

    fun Link5(view: View) {
        sWordInt = Word!![4].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl5 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl5)
    }

    fun Link6(view: View) {
        sWordInt = Word!![5].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl6 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl6)
    }

    fun Link7(view: View) {
        sWordInt = Word!![6].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl7 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl7)
    }

    fun Link8(view: View) {
        sWordInt = Word!![7].replace(" ", "+")
        sUrl2 = sWordInt
        sUrl = sUrl1 + sUrl2

        var u0 = Uri.parse(sUrl)
        var iUrl8 = Intent(Intent.ACTION_VIEW, u0)
        startActivity(iUrl8)
    }
}
