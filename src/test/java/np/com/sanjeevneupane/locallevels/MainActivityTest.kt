/*
 * Drives MainActivity under Robolectric and judges each home button and menu item by the intent it
 * starts, the dialog it shows or the page the next screen loads. JUnit builds a new instance for
 * each test method, so the field gives every test a fresh activity. Started intents are read in
 * order from the shadow's queue.
 */
package np.com.sanjeevneupane.locallevels

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.appcompat.view.menu.MenuBuilder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * nextStartedActivity takes the intent off the queue, so each click's intent must be read
     * before the next one is started.
     */
    private fun click(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /** Chooses an item of the menu that the activity itself inflates; true when it was handled. */
    private fun choose(id: Int): Boolean {
        // The activity's own onCreateOptionsMenu fills a fresh MenuBuilder, so the item looked up
        // carries the same id that the app's handler checks.
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        return activity.onOptionsItemSelected(menu.findItem(id) as MenuItem)
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        mapOf(
            R.id.btn_local to LocalActivity::class.java,
            R.id.btn_local2 to LocalActivity2::class.java,
            R.id.election to ElectionActivity::class.java,
            R.id.election2 to ElectionActivity2::class.java,
            R.id.btn_nepal to NepalActivity::class.java
        ).forEach { (button, screen) -> assertEquals(screen.name, click(button).component!!.className) }
    }

    @Test
    fun rateOpensTheStorePageFromButtonAndMenu() {
        val rate = click(R.id.btn_rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=np.com.example.locallevels", rate.dataString)
        // The menu path must start the same market link, read as the next queued intent.
        assertTrue(choose(R.id.rate_app))
        assertEquals(rate.dataString, shadowOf(activity).nextStartedActivity.dataString)

        // Without a store app the market link resolves nowhere: both open the store's web page.
        shadowOf(activity.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=np.com.example.locallevels"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, browser)
        assertEquals(web.dataString, click(R.id.btn_rate).dataString)
        assertTrue(choose(R.id.rate_app))
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareOffersTheChooserFromButtonAndMenu() {
        val fromButton = click(R.id.btn_share)
        assertTrue(choose(R.id.share_app))
        // The button's chooser and the menu's chooser must both meet the same expectations.
        for (chooser in listOf(fromButton, shadowOf(activity).nextStartedActivity)) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            // Only the subject's beginning is fixed, so text after it may change without failing
            // the test.
            assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("नेपालका स्थानीय तह"))
            assertEquals("https://play.google.com/store/apps/details?id=np.com.example.locallevels",
                send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aboutShowsItsPageAndCloseDismissesIt() {
        assertTrue(choose(R.id.about_app))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val web = dialog.findViewById<WebView>(R.id.web_dialog)
        assertEquals("file:///android_asset/aboutapp.htm", shadowOf(web).lastLoadedUrl)
        // As on the list screens, the dialog's page may not let its scripts read other files.
        assertFalse(web.settings.allowFileAccessFromFileURLs || web.settings.allowUniversalAccessFromFileURLs)
        dialog.findViewById<View>(R.id.close_button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun nepalShowsThePageOfTheCountry() {
        // NepalActivity is started with the very intent the home button produced, so the screen is
        // checked under the launch the app makes.
        val nepal = Robolectric.buildActivity(NepalActivity::class.java, click(R.id.btn_nepal)).setup().get()
        val web = nepal.findViewById<WebView>(R.id.my_web)
        assertEquals("file:///android_asset/nepal.htm", shadowOf(web).lastLoadedUrl)
        assertTrue(nepal.assets.open("nepal.htm").reader().readText().contains(">नेपाल</section>"))
    }
}
