/*
 * Shows eight result words passed in the launching intent and opens a web search for any of them.
 * onCreate fills eight TextViews from the "aWord" string array. Each Link handler later reads the
 * same array by position, turns spaces into '+', appends the word to GlobalData.sProjectUrl and
 * starts an ACTION_VIEW intent for that URL. All Link handlers write the shared sWordInt, sUrl2
 * and sUrl fields.
 */
package com.dalretra.goog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity_O extends AppCompatActivity {

    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
    String[] Word;
    String sWordInt;
    /**
     * Read from GlobalData when the activity is constructed, so later changes to
     * GlobalData.sProjectUrl are not seen here.
     */
    String sUrl1= GlobalData.sProjectUrl;
    String sUrl,sUrl2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // The array must hold at least eight entries, because indexes 0 to 7 are read below with
        // no length check.
        Word = getIntent().getExtras().getStringArray("aWord");

        tv1 = findViewById(R.id.Result1);
        tv1.setText(Word[0]);
        tv2 = findViewById(R.id.Result2);
        tv2.setText(Word[1]);
        tv3 = findViewById(R.id.Result3);
        tv3.setText(Word[2]);
        tv4 = findViewById(R.id.Result4);
        tv4.setText(Word[3]);
        tv5 = findViewById(R.id.Result5);
        tv5.setText(Word[4]);
        tv6 = findViewById(R.id.Result6);
        tv6.setText(Word[5]);
        tv7 = findViewById(R.id.Result7);
        tv7.setText(Word[6]);
        tv8 = findViewById(R.id.Result8);
        tv8.setText(Word[7]);

    }

    public void Link1(View view) {

        // Only spaces change: "red apple" becomes "red+apple", and sUrl is sProjectUrl followed by
        // "red+apple"; other characters go into the URL as they are. Word[0] must not be null
        // here.
        sWordInt = Word[0].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    /**
     * Same steps as Link1 for Word[1]; Link3 to Link8 use Word[2] to Word[7].
     */
    public void Link2(View view) {

        sWordInt = Word[1].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link3(View view) {

        sWordInt = Word[2].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link4(View view) {

        sWordInt = Word[3].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link5(View view) {

        sWordInt = Word[4].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link6(View view) {

        sWordInt = Word[5].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link7(View view) {

        sWordInt = Word[6].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }

    public void Link8(View view) {

        sWordInt = Word[7].replace(" ","+");
        sUrl2 = sWordInt;
        sUrl = sUrl1 + sUrl2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
        startActivity(intent);

    }
}
