/*
 * Starts ReleasesServer on a free port with a fixed clock, reads its endpoints' JSON with
 * URL.readText, and checks paging, release lists placed relative to the clock's day, shop lookups
 * and the errors for bad input. Each test gets a new server, since JUnit creates a test object per
 * test, and the server is stopped after the test. The helpers pull one field from every object of
 * the "sneakers" array, and the hasNextPage flag.
 */
package com.teltalix.sneakerr

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releases.ReleasesServer
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class ReleasesServerTest {
    /**
     * Port 0 lets the system pick a free port, read back through server.port; the fixed clock
     * keeps the release dates the same on every run.
     */
    private val server = ReleasesServer(0, Clock.fixed(Instant.parse("2026-06-01T23:30:00Z"), ZoneOffset.UTC)).start()

    @After
    fun stop() = server.stop()

    /**
     * URL.readText throws FileNotFoundException on a 404 and IOException on other HTTP error
     * statuses; the expected-exception tests below rely on this.
     */
    private fun get(query: String): JsonElement = Json.parseToJsonElement(URL("http://localhost:${server.port}/$query").readText())

    /**
     * content gives the raw text of a number or a string alike, so ids compare as strings such as
     * "15".
     */
    private fun JsonElement.field(name: String) = jsonObject.getValue("sneakers").jsonArray.map { it.jsonObject.getValue(name).jsonPrimitive.content }

    private fun JsonElement.hasNextPage() = jsonObject.getValue("hasNextPage").jsonPrimitive.boolean

    @Test
    fun pagesHoldFiveSneakersAndSayWhetherMoreFollow() {
        // Nike has six sneakers: five on page 1, the sixth (id 15) alone on page 2, and page 3 is
        // an empty array rather than an error.
        val first = get("getSneakersByBrand?brand=nike&page=1")
        val second = get("getSneakersByBrand?brand=nike&page=2")
        assertEquals(5, first.field("id").size)
        assertTrue(first.hasNextPage())
        assertEquals(listOf("15"), second.field("id"))
        assertEquals(false, second.hasNextPage())
        assertEquals(emptyList<String>(), get("getSneakersByBrand?brand=nike&page=3").field("id"))
        // A brand name with a space is sent URL-encoded as %20, and only that brand comes back.
        assertEquals(setOf("air jordan"), get("getSneakersByBrand?brand=air%20jordan&page=1").field("brand").toSet())
    }

    @Test
    fun releaseDatesFollowTheDayTheServerRuns() {
        // Incoming releases start three days after the clock's day and run ascending; recent ones
        // start two days before it and run descending.
        val incoming = get("getIncomingReleases?page=1").field("releaseTime")
        assertEquals("2026-06-04", incoming.first())
        assertEquals(incoming.sorted(), incoming)
        val recent = get("getRecentReleases?page=1").field("releaseTime")
        assertEquals("2026-05-30", recent.first())
        assertEquals(recent.sortedDescending(), recent)
        // Today's list is worked out in the requested zone; at the fixed instant, UTC is still on
        // the clock's own day, with sneakers 1 and 2.
        assertEquals(listOf("1", "2"), get("getTodayReleases?timezone=UTC").field("id"))
        // Already the next day there: nothing releases on 2 June.
        assertEquals(emptyList<String>(), get("getTodayReleases?timezone=Pacific/Kiritimati").field("id"))
    }

    @Test
    fun shopsAreListedBySneakerId() {
        // Sneaker 4 is known but has no shops, which gives an empty array, unlike the unknown
        // sneaker 99 further down, which is a 404.
        assertEquals(2, get("getSneakerShops?sneaker_id=1").jsonArray.size)
        assertEquals(0, get("getSneakerShops?sneaker_id=4").jsonArray.size)
    }

    /**
     * Pages start at 1, so page 0 gets an error status, which surfaces as IOException.
     */
    @Test(expected = IOException::class)
    fun aWrongParameterIsRefused() {
        get("getIncomingReleases?page=0")
    }

    @Test(expected = FileNotFoundException::class)
    fun anUnknownEndpointIsNotFound() {
        get("getEverything")
    }

    @Test(expected = FileNotFoundException::class)
    fun anUnknownSneakerIsNotFound() {
        get("getSneakerShops?sneaker_id=99")
    }
}
