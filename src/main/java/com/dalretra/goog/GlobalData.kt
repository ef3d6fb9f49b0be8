/*
 * Holds shared string constants; the search URL prefix gets a query appended in ResultActivity.
 */
package com.dalretra.goog

class GlobalData {
    companion object {
        const val sProjectUrl: String = "https://www.google.com/search?q="

        const val MY_PREFERENCES = "MyPref"
        const val STOKENS = "sTokens"
        const val SSNLM = "sSNLM"
        const val SSNSM = "sSNSM"
    }
}
