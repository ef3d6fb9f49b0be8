/*
 * Shows the keyword entry screen and, on search, sends the typed text to SearchGoogActivity under
 * the extra key Word, with spaces turned into plus signs.
 */
package com.dalretra.goog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
        // Pads the root view by the system bar insets so its content is not covered by the bars,
        // which enableEdgeToEdge draws over the layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    fun search(view: View) {
        var et = findViewById(R.id.eTxKey) as EditText
        var sKeyword: String = ""
        var sKeywordInt: String = ""

        sKeyword = et.text.toString()

        // Only spaces are replaced and other characters pass unchanged, so "red car" becomes
        // "red+car".
        sKeywordInt = sKeyword.replace(" ", "+")
        var iSearch: Intent = Intent(this, SearchGoogActivity::class.java)
        iSearch.putExtra("Word", sKeywordInt)
        startActivity(iSearch)
    }
}
