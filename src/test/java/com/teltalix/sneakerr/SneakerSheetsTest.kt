/*
 * Robolectric tests of the sneaker bottom sheets and their view models: the scan sheet matching
 * classifier labels to sneakers; liking, and the liked sheet built from the database; both sheets
 * surviving recreation; Sneaker parceling; RotatingImageView's frame loading; and
 * DefaultListViewModel's footers for paging, errors and retry. The activity field gives each test
 * a new host activity. Work that finishes on other threads is awaited through waitUntil, and a few
 * steps sleep so background work ends before the next action.
 */
package com.teltalix.sneakerr

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailBottomSheet
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BaseSneakerListBottomSheet
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.LikedSneakerListBottomSheet
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.ScanSneakerListBottomSheet
import com.teltalix.sneakerr.utils.list.Container
import com.teltalix.sneakerr.utils.list.DefaultListViewModel
import com.teltalix.sneakerr.utils.list.ErrorItemViewModel
import com.teltalix.sneakerr.views.RotatingImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class SneakerSheetsTest {

    /**
     * The sheets are shown in this activity's supportFragmentManager and found again there by tag.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun scanLabelsListTheMatchesAndToastOnceForAnUnknownOne() {
        // The labels use the classifier's name|score form; two names match known sneakers and the
        // third matches none.
        val sheet = ScanSneakerListBottomSheet.newInstance(
            listOf("nike-dunk-low-panda|0.4 \n", "air-jordan-1-retro-high-og-chicago|0.35 \n", "no-such-shoe|0.25 \n")
        )
        sheet.show(activity.supportFragmentManager, "scan")
        // Only the two matched labels become rows; innerData holds sneakers only, without footers.
        waitUntil { sheet.viewModel.innerData.value?.size == 2 }
        assertEquals(setOf("s1", "s2"), sheet.viewModel.innerData.value!!.map { it.uid }.toSet())
        // s2 carries 0.4, the score of the first label: the percentage comes from the label, the
        // id from the match.
        assertEquals(0.4f, sheet.viewModel.innerData.value!!.first { it.uid == "s2" }.percentage)
        // Exactly one toast, for the one unmatched label.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("No shoes found", ShadowToast.getTextOfLatestToast())

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sneakers_list)!!
        waitUntil {
            // The list is measured and laid out by hand on each poll at 1000 by 2000 px, so view
            // holders exist for findViewHolderForAdapterPosition.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
            // The adapter diffs off the main thread: wait for both rows and the padding footer.
            list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null
        }
        // Position 0 may be either sneaker, since the order is not asserted; the detail sheet
        // shows the name with spaces for hyphens and a capital first letter.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("SneakerDetailBottomSheet") != null }
        val detail = activity.supportFragmentManager.findFragmentByTag("SneakerDetailBottomSheet") as SneakerDetailBottomSheet
        val name = detail.requireView().findViewById<TextView>(R.id.name_value)!!
        waitUntil { name.text.isNotEmpty() }
        assertTrue(name.text.toString() in listOf("Nike dunk low panda", "Air jordan 1 retro high og chicago"))
    }

    @Test
    fun likingStoresTheSneakerAndTheLikedSheetListsItUntilUnliked() {
        val app = RuntimeEnvironment.getApplication()
        // The test reads liked sneakers straight from the database the view model writes to.
        val dao = SneakerDatabase.get(app).sneakerDao()
        val sneaker = Sneaker().apply { uid = "s3"; name = "adidas yeezy boost 350 v2 zebra"; brand = "adidas" }
        // Opens the database first, then lets the view model's own liked check, on the IO
        // dispatcher, finish before the like.
        runBlocking(Dispatchers.IO) { dao.getSneakers() }
        val viewModel = SneakerDetailViewModel(app)
        viewModel.setSneakerObj(sneaker)
        Thread.sleep(300)
        // likeSneaker sets isLikedSneaker at once, while the database row appears later, hence the
        // wait that follows.
        viewModel.likeSneaker()
        assertTrue(viewModel.isLikedSneaker.get())
        waitUntil { runBlocking(Dispatchers.IO) { dao.getSneakers() }.any { it.uid == "s3" } }

        val liked = runBlocking(Dispatchers.IO) { dao.getSneakers() }
        // The liked sheet is built from the sneakers read back from the database, here only s3.
        val sheet = LikedSneakerListBottomSheet.newInstance(liked)
        sheet.show(activity.supportFragmentManager, "liked")
        waitUntil { sheet.viewModel.innerData.value?.map { it.name } == listOf("adidas yeezy boost 350 v2 zebra") }
        // sneakersSize counts sneakers only (1), while the adapter below also holds the footer (2
        // items).
        assertEquals(1, sheet.viewModel.sneakersSize.get())
        // The padding footer after the one sneaker fills the grid's row from its first column.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sneakers_list)!!
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(0, (list.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(1, 2))

        // A second likeSneaker turns the like off, and the row then leaves the database.
        viewModel.likeSneaker()
        assertFalse(viewModel.isLikedSneaker.get())
        waitUntil { runBlocking(Dispatchers.IO) { dao.getSneakers() }.none { it.uid == "s3" } }
    }

    @Test
    fun aRecreatedScreenListsEachSneakerOnceAndAParcelledSneakerKeepsItsValues() {
        // The controller is kept so the activity can be recreated and its fragment manager read
        // again afterwards.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ScanSneakerListBottomSheet.newInstance(listOf("nike-dunk-low-panda|0.4 \n")).show(controller.get().supportFragmentManager, "scan")
        LikedSneakerListBottomSheet.newInstance(listOf(Sneaker().apply { uid = "s3" })).show(controller.get().supportFragmentManager, "liked")
        // Both sheets are looked up by tag on every call, since after recreate the manager holds
        // recreated fragments.
        val sizes = { listOf("scan", "liked").map { (controller.get().supportFragmentManager.findFragmentByTag(it) as BaseSneakerListBottomSheet).viewModel.innerData.value!!.size } }
        waitUntil { sizes() == listOf(1, 1) }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation each sheet still lists its one sneaker, not two, so restoring does not
        // add the sneakers a second time.
        assertEquals(listOf(1, 1), sizes())

        val parcel = Parcel.obtain()
        // Written, rewound to position 0 and read back to check that uid, name and percentage
        // survive parceling.
        parcel.writeParcelable(Sneaker().apply { uid = "s1"; name = "nike dunk low panda"; percentage = 0.4f }, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable(Sneaker::class.java.classLoader, Sneaker::class.java)!!
        assertEquals(listOf("s1", "nike dunk low panda"), listOf(copy.uid, copy.name))
        assertEquals(0.4f, copy.percentage)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun the360ViewLoadsItsFramesOnceAndSpinsAgainWhenShownAgain() {
        val frames = createTempDirectory().toFile()
        // 36 frames, img01.png to img36.png, in one folder; only the first frame's URL is given
        // below, so the other 35 are found by their names next to it.
        for (i in 1..36) ImageIO.write(BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", File(frames, "img%02d.png".format(i)))
        val view = RotatingImageView(activity).also(activity::setContentView)
        var loads = 0
        view.listener = object : SneakerDetailViewModel.ImageLoadedListener {
            override fun hasLoadedBitmaps(loaded: Boolean) { loads++ }
            override fun hasFailedLoadingImage() = throw AssertionError("A frame failed")
        }
        view.imageUrl360 = "file://${frames.path}/img01.png"
        // Setting the same URL twice should start one load: loads stays at 1 even after 300 ms
        // more and another waitUntil round.
        view.imageUrl360 = "file://${frames.path}/img01.png"
        waitUntil { loads > 0 }
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(1, loads)

        // Hiding and reshowing the window restarts the spin, which shows as the drawable changing
        // from the one on screen at that moment.
        view.dispatchWindowVisibilityChanged(View.GONE)
        view.dispatchWindowVisibilityChanged(View.VISIBLE)
        val shown = view.drawable
        waitUntil { view.drawable !== shown }
    }

    /**
     * A pageable list view model whose pages come from a queue of lambdas: each loadPage takes the
     * next one, a lambda may throw to fail its page, and hasNext decides whether more pages
     * follow.
     */
    private class PagedViewModel : DefaultListViewModel<String>() {
        override val pageable = true
        var hasNext = true
        val pages = ArrayDeque<() -> List<String>>()
        override fun hasNextPage() = hasNext
        override suspend fun loadPage(refresh: Boolean) = pages.removeFirst()()
    }

    /**
     * Footers are the rows whose content is not a String, listed by view type in order.
     */
    private fun PagedViewModel.footers(): List<Int> = visibleData.value!!.filter { it.content !is String }.map(Container<*>::type)

    @Test
    fun footersShowProgressWhileAPageFollowsAndAnErrorRowThatRetries() {
        val viewModel = PagedViewModel()
        viewModel.visibleData.observeForever { }
        viewModel.pages.addAll(listOf({ listOf("a", "b") }, { throw IOException("offline") }, { listOf("b", "c") }))

        // The first page gives four visible rows: a and b, a progress row because hasNext is true,
        // and the padding footer.
        viewModel.loadNextData()
        waitUntil { viewModel.visibleData.value?.size == 4 }
        assertEquals(listOf(R.id.progress_view_type, R.id.padding_footer_view_type), viewModel.footers())

        // The second page throws IOException, so the first footer becomes an error row holding
        // that Throwable, which ErrorItemViewModel reports as a network error.
        viewModel.loadNextData()
        waitUntil { viewModel.footers().first() == R.id.error_view_type }
        val error = viewModel.visibleData.value!!.first { it.type == R.id.error_view_type }.content as Throwable
        assertTrue(ErrorItemViewModel(error, viewModel).isNetworkError)

        // Retrying takes the next queued page, b and c; innerData ends as a, b, c, so the repeated
        // b appears once.
        ErrorItemViewModel(error, viewModel).retryLoading()
        waitUntil { viewModel.footers().first() == R.id.progress_view_type }
        assertEquals(listOf("a", "b", "c"), viewModel.innerData.value)

        // With hasNext false, after refresh the progress row is gone and only the padding footer
        // is left.
        viewModel.hasNext = false
        viewModel.refresh()
        waitUntil { viewModel.footers() == listOf(R.id.padding_footer_view_type) }
    }
}
