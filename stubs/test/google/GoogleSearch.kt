// Stand-in for Google Search (https://www.google.com), which can't be reached from here: a small proxy on this
// machine that takes the JVM's CONNECT for www.google.com, speaks TLS as it with a certificate made here (which
// the JVM is told to trust), and answers /search?q=WORDS with a results page of eight titles made from the query
// (none for a blank one). start() points the JVM's https.proxyHost/https.proxyPort at it; close() stops it.
package google

import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

object GoogleSearch {
    private val kinds = listOf("", " - Wikipedia", " news", " images", " videos", " meaning", " tutorial", " reviews")

    // A key and self-signed certificate for www.google.com, made once by the JDK's keytool.
    private val tls: SSLContext by lazy {
        val file = File.createTempFile("google", ".p12").apply { delete(); deleteOnExit() }
        val password = "stand-in".toCharArray()
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "EC",
            "-alias", "google", "-dname", "CN=www.google.com", "-ext", "SAN=dns:www.google.com", "-validity", "2",
            "-keystore", file.path, "-storepass", String(password)).inheritIO().start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, password) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(keys) }.trustManagers, null)
        }
    }

    fun start(): AutoCloseable {
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                val socket = runCatching { proxy.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { socket.use { runCatching { answer(it) } } }
            }
        }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        return proxy
    }

    private fun answer(socket: Socket) {
        head(socket.getInputStream())
        socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
        (tls.socketFactory.createSocket(socket, "www.google.com", 443, true) as SSLSocket).use { secure ->
            secure.useClientMode = false
            val query = head(secure.getInputStream()).substringBefore(" HTTP/").substringAfter("q=", "").substringBefore("&")
            val body = page(URLDecoder.decode(query, "UTF-8").trim()).toByteArray()
            secure.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
        }
    }

    // Reads a request's head, up to the blank line.
    private fun head(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: throw EOFException())
        return head.toString()
    }

    // The page lists its results twice, in the two layouts that the app's two readers were written for.
    fun page(query: String): String {
        // Every query gets the same eight titles, each the query plus a fixed ending, and a blank
        // query gets none; the live Google Search draws its results from the web.
        val titles = if (query.isEmpty()) emptyList() else kinds.map { query + it }
        val link = { n: Int -> "<a href=\"/url?q=https://www.example.com/$n\">" }
        val headings = titles.mapIndexed { n, title ->
            "<div class=\"Gx5Zad\"><div class=\"kCrYT\">${link(n)}<div><span class=\"CVA68e\">" +
                "<div class=\"BNeawe vvjwJb AP7Wnd\">$title</div></span></div></a></div></div>"
        }
        val results = titles.mapIndexed { n, title ->
            "<div class=\"kCrYT\">${link(n)}<div class=\"BNeawe UPmit AP7Wnd\">$title</div></a>" +
                "<div class=\"BNeawe s3v9rd AP7Wnd\">Result ${n + 1} for $query</div></div>"
        }
        return "<!doctype html><html><head><title>$query - Google Search</title></head><body><div id=\"main\">" +
            (headings + results).joinToString("") + "</div></body></html>"
    }
}
