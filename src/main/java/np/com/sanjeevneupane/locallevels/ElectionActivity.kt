/*
 * Shows a fixed list of 77 names in a ListView, and tapping a row opens EmapActivity with that
 * row's zero-based index as the "distID" extra. On creation the activity loads a banner ad and
 * starts an asynchronous interstitial load. The load callback stores the result in myInterstial,
 * or clears it on failure. When the user goes back, the normal back handling runs first and then
 * showInterstitial shows the stored ad if it exists, otherwise it only logs.
 */
package np.com.sanjeevneupane.locallevels

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ElectionActivity : AppCompatActivity() {
    /*Interstitial ad, null until loaded*/
    var myInterstial: InterstitialAd? = null
    /**
     * The super call handles the back navigation before the ad is asked to show, so the
     * interstitial appears as the user leaves this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitial()
    }
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.election_layout)
        val mAdView : AdView =findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // The same AdRequest is reused for the banner and the interstitial. Loading is
        // asynchronous, so a back press before onAdLoaded runs finds myInterstial still null and
        // only logs.
        InterstitialAd.load(this,getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback()  {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                myInterstial = interstitialAd
                Log.i(ContentValues.TAG, "onAdLoaded")
            }

            override fun onAdFailedToLoad(ldError: LoadAdError) {
                Log.i(ContentValues.TAG, ldError.message)
                // Setting the field to null on failure sends showInterstitial to its logging
                // branch rather than to show().
                myInterstial = null
            }
        })
        // The !! throws at startup if the activity's theme supplies no support action bar.
        val actionBar : ActionBar = supportActionBar!!
        actionBar.setHomeButtonEnabled(true)
        val lv1 = findViewById<ListView>(R.id.list_view)
        title = "जिल्ला छान्नुहोस्"
        // Only the row index leaves this screen, so the order here is the contract with
        // EmapActivity. Inserting or reordering entries changes which index a given name sends,
        // across positions 0 to 76.
        val dist:Array<String>  = arrayOf("ताप्लेजुङ",
            "पाँचथर",
            "ईलाम",
            "झापा",
            "स\u200cखुवासभा",
            "तेह्रथुम",
            "भोजपुर",
            "धनकुटा",
            "मोरङ",
            "सुनसरी",
            "सोलुखुम्बु",
            "खोटाङ",
            "ओखलढुङ्गा",
            "उदयपुर",
            "सप्तरी",
            "सिराहा",
            "दोलखा",
            "रामेछाप",
            "सिन्धुली",
            "धनुषा",
            "महोत्तरी",
            "सर्लाही",
            "रसुवा",
            "धादिङ",
            "नुवाकोट",
            "काठमाण्डौ",
            "भक्तपुर",
            "ललितपुर",
            "काभ्रेपलान्चोक",
            "सिन्धुपाल्चोक",
            "मकवानपुर",
            "रौतहट",
            "बारा",
            "पर्सा",
            "चितवन",
            "गोरखा",
            "मनाङ",
            "लम्जुङ्ग",
            "कास्की",
            "तनहुँ",
            "स्याङ्जा",
            "गुल्मी",
            "पाल्पा",
            "अर्घाखाँची",
            "नवलपरासी पूर्व",
            "नवलपरासी पश्चिम",
            "रुपन्देही",
            "कपिलवस्तु",
            "मुस्ताङ्ग",
            "म्याग्दी",
            "बाग्लुङ",
            "पर्वत",
            "रुकुम पूर्व",
            "रुकुम पश्चिम",
            "रोल्पा",
            "प्युठान",
            "सल्यान",
            "दाङ",
            "डोल्पा",
            "मुगु",
            "जुम्ला",
            "कालिकोट",
            "हुम्ला",
            "जाजरकोट",
            "दैलेख",
            "सुर्खेत",
            "बाँके",
            "बर्दिया",
            "बाजुरा",
            "अछाम",
            "बझाङ्ग",
            "डोटी",
            "कैलाली",
            "दार्चुला",
            "बैतडी",
            "डडेलधुरा",
            "कन्चनपुर")
        /* ArrayAdapter : Adapter that acts as a bridge between an AdapterView and the underlying data for that view.
       1st param = Current Context in which the our application is running
       2nd param = ID of the list item layout
       3rd param = Array of items to be displayed
      You can now attach this array adapter to a ListView using the listView's setAdapter method
 */

        lv1.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            dist
        )
        lv1.onItemClickListener = object : AdapterView.OnItemClickListener {
            // This field is reassigned on every click and is always set before use inside
            // onItemClick, so the lateinit access cannot fail.
            private lateinit var intDetail: Intent
            override fun onItemClick(
                parent: AdapterView<*>?,
                view:View,
                position:Int,  //position of item clicked
                id:Long
            ) {
                intDetail = Intent(this@ElectionActivity, EmapActivity::class.java)
                // Positions are zero-based. Tapping the first row sends 0 and the fourth row sends
                // 3, under the key "distID".
                intDetail.putExtra("distID",position)
                startActivity(intDetail)
            }
        }
    }
    private fun showInterstitial() {
        // The null check and the !! that follows it both read the same mutable field. This works
        // because the load callback and back presses run on the main thread here.
        if (myInterstial != null) {
            myInterstial!!.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }
}
