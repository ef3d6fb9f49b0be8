package com.dalretra.goog

class GlobalData {
    companion object {
        val sProjectUrl: String = "https://www.google.com/search?q="

        const val MY_PREFERENCES = "MyPref"
        const val STOKENS = "sTokens"
        const val SSNLM = "sSNLM"
        const val SSNSM = "sSNSM"
    }
}
