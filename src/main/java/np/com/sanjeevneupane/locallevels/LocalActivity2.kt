/*
 * Shows the same fixed list of district names as a ListView and, when a row is tapped, starts
 * detailActivity with that row's position as the "distID" extra. onCreate also loads a banner into
 * adView and starts an asynchronous interstitial load, whose callbacks store the result in
 * myInterstial. showInterstitial reads that field when back is pressed, so the ad can appear only
 * if the load finished successfully before then.
 */
package np.com.sanjeevneupane.locallevels

import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class LocalActivity2 : AppCompatActivity() {

    /**
     * Null until onAdLoaded runs, and reset to null by onAdFailedToLoad; showInterstitial uses
     * null to mean not ready.
     */
    var myInterstial : InterstitialAd?=null

    /**
     * The default back handling runs before the interstitial is tried; with no loaded ad, only a
     * log line results.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.local_page)

        val  mAdView :  AdView= findViewById(R.id.adView)
        // This single request is used for both the banner and the interstitial load.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The load is asynchronous, so onCreate finishes before either callback fires, and
        // myInterstial stays null until onAdLoaded is called.
        InterstitialAd.load(this,getString(R.string.interstitial_ad_unit_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    myInterstial = interstitialAd
                    Log.i(TAG, "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.i(TAG, loadAdError.message)
                    myInterstial = null
                }
            })

        // The !! throws if the activity's theme supplies no support action bar.
        supportActionBar!!.setHomeButtonEnabled(true)


        val listV = findViewById<ListView>(R.id.list_view)

        title = "जिल्ला छान्नुहोस्"


        // The position of each name here is what detailActivity receives, so reordering the
        // entries changes which "distID" each row sends.
        val districts : Array<String> = arrayOf(
            "ताप्लेजुङ",
            "पाँचथर",
            "ईलाम",
            "झापा",
            "स\u200Cखुवासभा",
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
            "कन्चनपुर"
        )

        // Each array element becomes one row of text using the platform's single-line item layout,
        // in array order.
        listV.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1,
            districts
        )

        listV.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View, pos: Int,
                                     id: Long) {
                val intDetail = Intent(this@LocalActivity2, detailActivity::class.java)
                // pos is the tapped row's index in districts: the first name sends 0, the fourth
                // sends 3, and the last of the 77 sends 76.
                intDetail.putExtra("distID",pos)
                startActivity(intDetail)
            }

        }
    }

    /**
     * A load that is still pending and a load that failed both leave the field null, and both lead
     * only to the log line.
     */
    private fun showInterstitial () {
        // Show the ad if it's ready, otherwise just log it.
        if (myInterstial != null) {
            // The !! is required because Kotlin cannot smart-cast the mutable myInterstial
            // property after the null check.
            myInterstial!!.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")

        }
    }
}
