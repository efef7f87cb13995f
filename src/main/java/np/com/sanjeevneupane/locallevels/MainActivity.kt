/*
 * Shows the app's home screen, where each of five buttons opens its own activity through an
 * explicit Intent. Two more buttons let the user rate the app in a store app or share its store
 * link. The options menu repeats the rate and share actions with the same code and adds an about
 * dialog, which renders a bundled HTML page in a WebView. The Intent fields are written only by
 * the click listeners and are not read anywhere else in this class.
 */
package np.com.sanjeevneupane.locallevels

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    var num1 = 1
    var num2 = 2
    /**
     * Each Intent field stays null until its button is first clicked, and every click replaces it
     * with a new Intent.
     */
    var viewLocal: Intent? = null
    var viewLocal2: Intent? = null
    var viewNepal: Intent? = null
    var viewElection: Intent? = null
    var viewElection2: Intent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // findViewById returns a platform type here, so if the layout lacks one of these ids, the
        // setOnClickListener call below throws a NullPointerException.
        val btn_local = findViewById<Button>(R.id.btn_local)
        val btn_nepal = findViewById<Button>(R.id.btn_nepal)
        val btn_local2 = findViewById<Button>(R.id.btn_local2)
        val btn_election = findViewById<Button>(R.id.election)
        val btn_election2 = findViewById<Button>(R.id.election2)
        val btn_rate = findViewById<Button>(R.id.btn_rate)
        val btn_share = findViewById<Button>(R.id.btn_share)
        btn_rate.setOnClickListener {
            // The market scheme is resolved by an installed store app. If none handles it,
            // the store's web page opens instead.
            val marketUri = Uri.parse("market://details?id=$packageName")
            val rateApp = Intent(Intent.ACTION_VIEW, marketUri)
            try {
                startActivity(rateApp)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        btn_share.setOnClickListener {
            // The bare store link goes in EXTRA_TEXT, so the body a receiving app gets is just the
            // URL; the fixed descriptive text travels separately as EXTRA_SUBJECT.
            val message = "https://play.google.com/store/apps/details?id=" + packageName
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // trimIndent drops the blank first line and the whitespace-only last line, then strips
            // the common leading whitespace, leaving one line of text.
            val shareBody = """
 		    नेपालका स्थानीय तह र निर्वाचन क्षेत्रको विवरण रहेको यो एप हजुरको लागि उपयोगी छ । Google Play Store बाट Download  गरी प्रयोग गर्नुहोस् ।)
 		    """.trimIndent()
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
            // The chooser makes the system show the app picker on every share instead of going
            // straight to a default handler.
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        btn_local.setOnClickListener {
            // The Intent names its target class directly, so no intent filter is matched and the
            // target activity must be declared in this app.
            viewLocal = Intent(this@MainActivity, LocalActivity::class.java)
            startActivity(viewLocal)
        }
        btn_local2.setOnClickListener {
            viewLocal2 = Intent(this@MainActivity, LocalActivity2::class.java)
            startActivity(viewLocal2)
        }
        btn_election.setOnClickListener {
            viewElection = Intent(this@MainActivity, ElectionActivity::class.java)
            startActivity(viewElection)
        }
        btn_election2.setOnClickListener {
            viewElection2 = Intent(this@MainActivity, ElectionActivity2::class.java)
            startActivity(viewElection2)
        }
        btn_nepal.setOnClickListener {
            viewNepal = Intent(this@MainActivity, NepalActivity::class.java)
            startActivity(viewNepal)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible; returning false would hide it.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rate_app -> {
                // Same flow as the rate button: the market URI is tried first, and the web page is
                // used only when ActivityNotFoundException is thrown.
                val marketUri = Uri.parse("market://details?id=" + packageName)
                val rateApp = Intent(Intent.ACTION_VIEW, marketUri)
                try {
                    startActivity(rateApp)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
            R.id.share_app -> {
                // Same payload as the share button: the link is in EXTRA_TEXT and the descriptive
                // text is in EXTRA_SUBJECT, sent through a chooser.
                val message = "https://play.google.com/store/apps/details?id=" + packageName
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = """
 		    नेपालका स्थानीय तह र निर्वाचन क्षेत्रको विवरण रहेको यो एप हजुरको लागि उपयोगी छ । Google Play Store बाट Download  गरी प्रयोग गर्नुहोस् ।)
 		    """.trimIndent()
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }
            R.id.about_app -> {
                // A new Dialog is built on each selection and no reference is kept, so only the
                // close button's listener can dismiss it.
                val dialog = Dialog(this@MainActivity)
                dialog.setContentView(R.layout.dialog_about)
                dialog.setTitle("About this application !")
                val dialogBtn = dialog.findViewById<Button>(R.id.close_button)
                val web = dialog.findViewById<WebView>(R.id.web_dialog)
                // JavaScript is enabled for the asset page, while pages loaded from file URLs are
                // denied access to other file URLs and to other origins.
                web.settings.javaScriptEnabled = true
                web.settings.setAllowFileAccessFromFileURLs(false)
                web.settings.setAllowUniversalAccessFromFileURLs(false)
                web.loadUrl("file:///android_asset/aboutapp.htm")
                dialog.show()
                dialogBtn.setOnClickListener { dialog.dismiss() }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // The items handled above return true; any other item goes to super.
        return true
    }
}
