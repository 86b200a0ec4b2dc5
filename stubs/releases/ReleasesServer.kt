// Stand-in for the releases API server (not reachable from here): serves ApiService's five endpoints
// from releases.json in stubs/. Each sneaker's release date is "releaseInDays" from the day the server
// runs, so every section has sneakers on any day. Lists come in pages of PAGE_SIZE, from page 1.
// Run alone with: java -cp <classpath> releases.ReleasesServerKt [port]
package releases

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

const val PAGE_SIZE = 5

class ReleasesServer(port: Int, private val clock: Clock = Clock.systemDefaultZone()) {
    private val data = Json.parseToJsonElement(
        ReleasesServer::class.java.getResourceAsStream("/releases.json")!!.bufferedReader().readText()
    ).jsonObject
    private val sneakers = data.getValue("sneakers").jsonArray.map { it.jsonObject }
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                200 to answer(exchange.requestURI.path.trim('/'), query(exchange))
            } catch (e: NoSuchElementException) {
                404 to JsonPrimitive(e.message)
            } catch (e: IllegalArgumentException) {
                400 to JsonPrimitive(e.message)
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(endpoint: String, query: Map<String, String>): JsonElement {
        val day = LocalDate.now(clock)
        fun page() = query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw IllegalArgumentException("page must be 1 or more")
        return when (endpoint) {
            "getIncomingReleases" -> paged(released(day).filter { it.first > day }.sortedBy { it.first }, page())
            "getRecentReleases" -> paged(released(day).filter { it.first < day }.sortedByDescending { it.first }, page())
            "getTodayReleases" -> {
                val zone = query["timezone"]?.let { ZoneId.of(it) } ?: throw IllegalArgumentException("timezone is missing")
                val zoneDay = LocalDate.now(clock.withZone(zone))
                JsonObject(mapOf("sneakers" to JsonArray(released(day).filter { it.first == zoneDay }.map { it.second }), "hasNextPage" to JsonPrimitive(false)))
            }
            "getSneakersByBrand" -> {
                val brand = query["brand"] ?: throw IllegalArgumentException("brand is missing")
                paged(released(day).filter { it.second["brand"]?.jsonPrimitive?.content.equals(brand, true) }.sortedByDescending { it.first }, page())
            }
            "getSneakerShops" -> {
                val id = query["sneaker_id"] ?: throw IllegalArgumentException("sneaker_id is missing")
                data.getValue("shops").jsonObject[id]
                    ?: if (sneakers.any { it["id"]?.jsonPrimitive?.content == id }) JsonArray(emptyList()) else throw NoSuchElementException("No sneaker $id")
            }
            else -> throw NoSuchElementException("No endpoint $endpoint")
        }
    }

    /**
     * Each sneaker with its release date, written into releaseTime as "yyyy-MM-dd".
     */
    private fun released(day: LocalDate) = sneakers.map { sneaker ->
        val date = day.plusDays(sneaker.getValue("releaseInDays").jsonPrimitive.int.toLong())
        date to JsonObject(sneaker - "releaseInDays" + ("releaseTime" to JsonPrimitive(date.toString())))
    }

    private fun paged(list: List<Pair<LocalDate, JsonObject>>, page: Int): JsonObject {
        val from = (page - 1) * PAGE_SIZE
        return JsonObject(mapOf(
            "sneakers" to JsonArray(list.drop(from).take(PAGE_SIZE).map { it.second }),
            "hasNextPage" to JsonPrimitive(list.size > from + PAGE_SIZE)
        ))
    }
}

fun main(args: Array<String>) {
    val server = ReleasesServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Releases server on http://localhost:${server.port}/")
}
