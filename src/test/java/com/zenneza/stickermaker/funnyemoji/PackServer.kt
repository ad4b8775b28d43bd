package com.zenneza.stickermaker.funnyemoji

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * A sticker server on this machine for the tests, answering as the app's server does: each pack
 * in [packs] (title to sticker count) gives one row per sticker, and every image is a small PNG.
 * The app's ApiService is pointed at it once per process, through api.base.url.
 */
object PackServer {
    var packs: Map<String, Int> = mapOf("Cats" to 3, "Dogs" to 4)
    var status = 200
    private val png = File("src/main/res/drawable-nodpi/ic_star.png").readBytes()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/app/all") { exchange ->
            val base = "http://127.0.0.1:${address.port}/packs"
            val rows = packs.flatMap { (title, count) ->
                (1..count).map { """{"title":"$title","icon_url":"$base/$title/1.png","sticker_url":"$base/$title/$it.png","author_name":"Ann"}""" }
            }
            val body = rows.joinToString(",", "[", "]").toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/packs/") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/api/app/".also { System.setProperty("api.base.url", it) }
}
