/*
 * Checks the four list screens under Robolectric. A tapped row must start the expected screen with
 * the row as "distID", and that screen's WebView must load the matching asset page anchored at
 * that row. The page must also hold a section with that id and the row's text. A further test
 * checks what each list does on back, before and after the interstitial ad has loaded, by reading
 * the log rather than the ad.
 */
package np.com.sanjeevneupane.locallevels

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.ListView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * Taps a row of the list screen, opens the screen that the tap starts and checks that its
     * WebView loads `page#row`, whose section of that id shows the tapped row's words.
     */
    private fun tapOpensPage(list: Class<out Activity>, row: Int, screen: Class<out Activity>, page: String) {
        val listActivity = Robolectric.buildActivity(list).setup().get()
        val listView = listActivity.findViewById<ListView>(R.id.list_view)
        // performItemClick goes through the list's item click listener, so the started intent is
        // whatever the screen's own handler builds.
        shadowOf(listView).performItemClick(row)
        val intent = shadowOf(listActivity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // A default of -1 makes a missing extra fail, since no tested row is -1.
        assertEquals(row, intent.getIntExtra("distID", -1))

        val opened = Robolectric.buildActivity(screen, intent).setup().get()
        val web = opened.findViewById<WebView>(R.id.my_web)
        assertEquals("file:///android_asset/$page#$row", shadowOf(web).lastLoadedUrl)
        // Scripts of a file page may read no other file.
        assertFalse(web.settings.allowFileAccessFromFileURLs || web.settings.allowUniversalAccessFromFileURLs)
        val html = opened.assets.open(page).reader().readText()
        // The adapter's item is matched literally, so the list data and the HTML must agree
        // exactly: row 3 needs a section with id "3" whose only content is row 3's text.
        assertTrue(html.contains("<section id=\"$row\">${listView.adapter.getItem(row)}</section>"))
    }

    @Test
    fun localLevelsMapOfTheTappedDistrict() =
        tapOpensPage(LocalActivity::class.java, 3, mapActivity::class.java, "district.htm")

    @Test
    fun localLevelsDetailsOfTheTappedDistrict() =
        tapOpensPage(LocalActivity2::class.java, 3, detailActivity::class.java, "district.htm")

    @Test
    fun electionAreasOfTheTappedDistrict() =
        tapOpensPage(ElectionActivity::class.java, 3, EmapActivity::class.java, "district.htm")

    @Test
    fun electionsOfTheTappedProvince() =
        tapOpensPage(ElectionActivity2::class.java, 6, EdetailActivity::class.java, "province.htm")

    @Test
    fun interstitialShowsOnBackOnlyOnceLoaded() {
        for (list in listOf(LocalActivity::class.java, LocalActivity2::class.java,
                ElectionActivity::class.java, ElectionActivity2::class.java)) {
            ShadowLog.clear()
            val early = Robolectric.buildActivity(list).setup().get()
            // Setup logs the banner load, but the interstitial load is only posted to the looper,
            // so it has not answered when back is pressed here.
            assertTrue(ShadowLog.getLogs().any { it.msg == "Banner ad loaded" })
            early.onBackPressed()
            assertTrue(early.isFinishing)
            assertTrue(ShadowLog.getLogs().any { it.msg == "The interstitial ad wasn't ready yet." })
            assertTrue(ShadowLog.getLogs().none { it.msg.startsWith("Interstitial ad") })

            val loaded = Robolectric.buildActivity(list).setup().get()
            // Runs the main looper's queued tasks, delayed ones included, so the interstitial's
            // load callback arrives before back is pressed.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
            loaded.onBackPressed()
            assertTrue(loaded.isFinishing)
            assertTrue(ShadowLog.getLogs().any { it.msg == "Interstitial ad shown over " + list.simpleName })
        }
    }
}
