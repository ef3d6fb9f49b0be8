/*
 * Downloads a search results page for the word in the launching intent and sends the text of up to
 * eight results to ResultActivity. onCreate sets up a progress dialog and starts a BackgroundTask.
 * The task fetches the page off the main thread, then on the main thread dismisses the dialog and
 * passes the HTML to GoResultActivity. The dialog and task are kept in fields so onDestroy can
 * stop both.
 */
package com.dalretra.goog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class SearchGoogActivity_O extends AppCompatActivity {

    ProgressDialog progress = null;
    BackgroundTask task = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchgoog);
        progress = new ProgressDialog(this);
        progress.setMax(100);
        progress.setMessage(getString(R.string.progress_msg));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        task = new BackgroundTask();
        task.execute();

    }

    @Override
    protected void onDestroy() {
        // a screen that is gone (or turned and made anew) takes no results and leaves no dialog
        task.cancel(true);
        progress.dismiss();
        super.onDestroy();
    }

    private class BackgroundTask extends AsyncTask<Void, Integer, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setProgress(0);
            progress.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder html = new StringBuilder();
            String sWordIn = getIntent().getExtras().getString("Word");
            HttpURLConnection con = null;
            try{
                // the word keeps its '+' between words; all else in it is encoded for the query
                URL url = new URL(GlobalData.sProjectUrl + URLEncoder.encode(sWordIn, "UTF-8").replace("%2B", "+"));
                con = (HttpURLConnection) url.openConnection();
                // Only a 200 response is read; any other status or an exception leaves html empty
                // or partial, and that string is still parsed.
                if(con.getResponseCode() == HttpURLConnection.HTTP_OK){
                    InputStream is = new BufferedInputStream(con.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while((line = br.readLine()) != null){
                        // readLine drops line breaks, so markers split across lines in the page
                        // still match once the lines are joined.
                        html.append(line);
                    }
                    is.close();
                }
            } catch (MalformedURLException e){
                e.printStackTrace();
            } catch (IOException e){
                e.printStackTrace();
            } finally {
                con.disconnect();
            }
            return html.toString();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String html) {
            super.onPostExecute(html);
            // AsyncTask runs this on the main thread, and only when the task was not cancelled.
            progress.dismiss();
            GoResultActivity(html);
        }
    }

    // Cuts the text of up to eight results out of the search page HTML and shows them
    protected void GoResultActivity(String sWordHTML){

        String [] sWordTemp = new String[8];
        String[] sWord = new String[8];
        String sEND;
        Intent intent;
        int iIndex, i, i2;

        // Results 1 to 7 must be followed by this marker; for the eighth it is shortened to
        // "</div></a>" so the last block needs no following div.
        sEND = "</div></a><div class";

        for(i=0;i<sWordTemp.length;i++){

            if (i==7){
                sEND = "</div></a>";
            }

            if(i>0) {
                iIndex = sWordHTML.indexOf(sEND);
                if(iIndex != -1) {
                    // Cutting one character past the marker's start drops the result just taken,
                    // so the next indexOf finds the following occurrence.
                    sWordHTML = sWordHTML.substring(sWordHTML.indexOf(sEND)+1);
                }
            }

            iIndex = sWordHTML.indexOf(sEND);

            // If no marker is found, this entry stays null and is passed on as null.
            if(iIndex != -1){
                // Starts at the last '>' before the marker. Example: "<div>red apple</div></a><div
                // class" gives ">red apple</div>...", i2 is 10, and sWord[i] becomes "red apple".
                sWordTemp[i] = sWordHTML.substring(sWordHTML.lastIndexOf(">", iIndex));
                sWordTemp[i] = sWordTemp[i].substring(sWordTemp[i].indexOf(">"));
                i2 = sWordTemp[i].indexOf("<");
                // step over directly nested tags to reach the text
                for(int i3 = 0; i3 < 5; i3++){
                    // An i2 of 1 means empty text between '>' and '<'; the step moves to the next
                    // tag's '>' and looks again, five times at most.
                    if(i2 == 1){
                        sWordTemp[i] = sWordTemp[i].substring(i2);
                        sWordTemp[i] = sWordTemp[i].substring(sWordTemp[i].indexOf(">"));
                        i2 = sWordTemp[i].indexOf("<");
                    }
                }
                // If every step still meets empty text, i2 is 1 and the entry is an empty string.
                sWord[i] = sWordTemp[i].substring(1,i2);
            }
        }

        intent = new Intent(SearchGoogActivity_O.this, ResultActivity.class);
        intent.putExtra("aWord", sWord);
        startActivity(intent);
    }
}
