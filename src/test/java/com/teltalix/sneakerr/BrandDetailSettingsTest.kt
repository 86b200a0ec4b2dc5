/*
 * Robolectric tests, with native graphics so Compose screens draw, cover the brand paging source,
 * the brand list screen, the sneaker detail view model and the settings screen. TestReleases.start
 * runs before each test, and the assertions rely on what it answers with, such as Nike's second
 * page holding one sneaker and sneaker 99 being unknown. Compose screens are read and clicked
 * through the texts and clickOn helpers, and results that arrive later are awaited with waitUntil
 * rather than read at once.
 */
package com.teltalix.sneakerr

import android.content.Context
import android.content.Intent
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teltalix.sneakerr.network.RetrofitBuilder
import com.teltalix.sneakerr.screens.activities.paywall.PaywallActivity
import com.teltalix.sneakerr.screens.fragments.settings.SettingsActivity
import com.teltalix.sneakerr.screens.fragments.sneakerDetail.SneakerDetailViewModel
import com.teltalix.sneakerr.screens.fragments.sneakerList.BrandSneakersListActivity
import com.teltalix.sneakerr.screens.fragments.sneakerList.SneakersPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrandDetailSettingsTest {

    @Before
    fun startServer() = TestReleases.start()

    @Test
    fun pagingSourceKeysFollowThePagesAndStopAtTheEnd() = runBlocking {
        // Keys are page numbers: a refresh with a null key loads the first page, whose prevKey is
        // null and nextKey 2.
        val source = SneakersPagingSource(RetrofitBuilder.apiService, "nike")
        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(null, first.prevKey)
        assertEquals(2, first.nextKey)
        // The loadSize of 20 does not size the pages; the server does, so page 2 is Nike's last
        // and holds one sneaker.
        val second = source.load(PagingSource.LoadParams.Append(2, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.prevKey)
        assertEquals(1, second.data.size)
        // A refresh anchored on the sixth sneaker reloads its page, the second.
        assertEquals(2, source.getRefreshKey(PagingState(listOf(first, second), 5, PagingConfig(20), 0)))
        // Asking past the end still gives a Page, not an error: empty data and a null nextKey are
        // what stop further appends.
        val end = source.load(PagingSource.LoadParams.Append(3, 20, false)) as PagingSource.LoadResult.Page
        assertTrue(end.data.isEmpty())
        assertEquals(null, end.nextKey)
    }

    @Test
    fun brandListShowsOnlyThatBrandsSneakers() {
        // The brand travels in the "extra_brand" extra, and setup() takes the activity through
        // create, start and resume so its first page is requested.
        val intent = Intent(RuntimeEnvironment.getApplication(), BrandSneakersListActivity::class.java).putExtra("extra_brand", "adidas")
        val activity = Robolectric.buildActivity(BrandSneakersListActivity::class.java, intent).setup().get()
        // Titles arrive after a network call, so the test first waits for one Adidas title;
        // checking only for the absence of Nike would also pass on an empty screen.
        waitUntil { "Adidas Samba OG Cloud White" in activity.texts() }
        assertFalse(activity.texts().any { it.startsWith("Nike") })
    }

    @Test
    fun detailStateLoadsTheShopsThenStopsLoadingOnFailure() {
        // Loading starts in the constructor, so isLoading is already true on the next line and
        // turns false once the shops arrive.
        val viewModel = SneakerDetailViewModel("1")
        assertTrue(viewModel.uiState.value.isLoading)
        waitUntil { !viewModel.uiState.value.isLoading }
        // Shops keep the server's order for sneaker 1, StockX then GOAT.
        assertEquals(listOf("StockX", "GOAT"), viewModel.uiState.value.sneakerShops.map { it.name })

        // The server knows no sneaker 99 and answers 404.
        val failing = SneakerDetailViewModel("99")
        // On the 404 the loading flag is still cleared, and the shop list stays empty.
        waitUntil { !failing.uiState.value.isLoading }
        assertTrue(failing.uiState.value.sneakerShops.isEmpty())
    }

    @Test
    fun settingsShowThePremiumCardOrTheFreeOneWithGoPro() {
        // No is_premium value has been written yet, so the free card shows, with its upgrade text
        // and a go-pro button.
        val free = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(free.getString(R.string.upgrade_pro) in free.texts())
        free.clickOn(free.getString(R.string.go_pro))
        // The click only starts an activity; shadowOf reads the intent Robolectric recorded
        // instead of launching the paywall.
        assertEquals(PaywallActivity::class.java.name, shadowOf(free).nextStartedActivity.component?.className)

        // commit() writes at once rather than in the background, so the activity built next
        // already reads is_premium as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("sneakerr_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_premium", true).commit()
        // A new activity is built so the settings are read after the flag was written.
        val premium = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(premium.getString(R.string.upgrade_pro_title_2) in premium.texts())
        assertFalse(premium.getString(R.string.upgrade_pro) in premium.texts())
    }
}
