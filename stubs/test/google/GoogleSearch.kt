// Stand-in for Google Search (www.google.com), which can't be reached from here: a small HTTP server on this
// machine answering /search?q=WORDS with a results page of eight titles made from the query (none for a blank one).
// start() points the JVM's proxy settings at it, so the app's own http://www.google.com/search?q= comes here.
package google

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object GoogleSearch {
    private val kinds = listOf("", " - Wikipedia", " news", " images", " videos", " meaning", " tutorial", " reviews")

    fun start(): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/search") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().substringAfter("q=").substringBefore("&")
            val body = page(URLDecoder.decode(query, "UTF-8").trim()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        return server
    }

    // The page lists its results twice, in the two layouts that the app's two readers were written for; titles
    // are cut at 36 characters, as Google shortens long ones, and the page runs on past them as a real one does.
    fun page(query: String): String {
        val titles = if (query.isEmpty()) emptyList() else kinds.map { (query + it).take(36) }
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
            (headings + results).joinToString("") + "</div><div id=\"footer\">" + " ".repeat(6000) + "</div></body></html>"
    }
}
