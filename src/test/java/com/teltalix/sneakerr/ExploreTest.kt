/*
 * Robolectric tests of ExploreViewModel against the sneakers served after TestReleases.start,
 * covering its today's, incoming and recent sections, its brand list and its offline start.
 * Today's request depends on the default time zone, so tests set one, and an @After restores the
 * zone saved when the test object was created, leaving later tests on the JVM's own zone.
 */
package com.teltalix.sneakerr

import com.teltalix.sneakerr.models.Brands
import com.teltalix.sneakerr.screens.fragments.explore.ExploreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    /**
     * Read at construction, before any test changes it; JUnit 4 creates a new instance for each
     * test.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun startServer() = TestReleases.start()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun sectionsHoldTodaysIncomingAndRecentReleases() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // true marks the network as available, so the view model starts its requests as soon as it
        // is built.
        val viewModel = ExploreViewModel(true)
        // A non-null today's section is taken as the end of loading; the other sections and
        // isLoading are then read without waiting.
        waitUntil { viewModel.uiState.value.todaysSneakers != null }
        val state = viewModel.uiState.value
        assertEquals(listOf("Nike Dunk Low Panda", "Air Jordan 1 Retro High OG Chicago"), state.todaysSneakers!!.sneakers.map { it.title })
        assertEquals("Adidas Samba OG Cloud White", state.incomingSneakers!!.sneakers.first().title)
        assertEquals("Converse Chuck 70 Hi Black", state.recentSneakers!!.sneakers.first().title)
        assertEquals(Brands.values().toList(), state.brands)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun oneFailingRequestLeavesAllSectionsEmpty() {
        // The server knows no such zone, so only today's request fails.
        TimeZone.setDefault(SimpleTimeZone(0, "Mars/Olympus"))
        val viewModel = ExploreViewModel(true)
        // The test waits on hasError rather than on a section, since every section stays null in
        // this case.
        waitUntil { viewModel.uiState.value.hasError }
        val state = viewModel.uiState.value
        assertNull(state.todaysSneakers)
        assertNull(state.incomingSneakers)
        assertNull(state.recentSneakers)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun offlineLoadsNothingUntilRetried() {
        // false leaves the brand list empty and sends no request; checkInternetConnection with the
        // application context checks again, then loads the sections.
        val viewModel = ExploreViewModel(false)
        assertEquals(false, viewModel.uiState.value.isNetworkAvailable)
        assertTrue(viewModel.uiState.value.brands.isEmpty())
        viewModel.checkInternetConnection(org.robolectric.RuntimeEnvironment.getApplication())
        waitUntil { viewModel.uiState.value.recentSneakers != null }
        assertTrue(viewModel.uiState.value.isNetworkAvailable)
    }
}
