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

/**
 * Lists the seven provinces. Tapping one opens EdetailActivity with the row index, and a loaded
 * interstitial may show on back press.
 */
class ElectionActivity2 : AppCompatActivity() {
    /*Interstitial ad, null until loaded*/
    var myInterstial: InterstitialAd? = null
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling. The ad shows only if its load has already
        // finished.
        showInterstitial()
    }
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.election_layout2)
        val mAdView : AdView =findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        // The banner and the interstitial below share this one request.
        mAdView.loadAd(adRequest)
        InterstitialAd.load(this,getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback()  {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Until this callback runs, the field stays null and back presses show no ad.
                myInterstial = interstitialAd
                Log.i(ContentValues.TAG, "onAdLoaded")
            }
            override fun onAdFailedToLoad(ldError: LoadAdError) {
                Log.i(ContentValues.TAG, ldError.message)
                // Null on failure makes showInterstitial skip the ad.
                myInterstial = null
            }
        })
        val actionBar : ActionBar = supportActionBar!!
        actionBar.setHomeButtonEnabled(true)
        val lv1 = findViewById<ListView>(R.id.list_view)
        title = "प्रदेश छान्नुहोस्"

        val provinces:Array<String>  = arrayOf(
           "प्रदेश नं. १",
           "प्रदेश नं. २",
           "बागमति प्रदेश",
           "गण्डकी प्रदेश",
           "लुम्बिनी प्रदेश",
           "कर्णाली प्रदेश",
            " सुदुरपश्चिम प्रदेश"
        )

        /* ArrayAdapter : Adapter that acts as a bridge between an AdapterView and the underlying data for that view.
       1st param = Current Context in which the our application is running
       2nd param = ID of the list item layout
       3rd param = Array of items to be displayed
      You can now attach this array adapter to a ListView using the listView's setAdapter method
     */

        lv1.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            provinces
        )
        lv1.onItemClickListener = object : AdapterView.OnItemClickListener {
            private lateinit var intDetail: Intent
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View,
                position: Int,  //position of item clicked
                id: Long
            ) {
                intDetail = Intent(this@ElectionActivity2, EdetailActivity::class.java)
                // The row index goes under "distID" even though these rows are provinces. "प्रदेश
                // नं. १" sends 0 and the last row sends 6, so reordering the array changes the
                // ids.
                intDetail.putExtra("distID",position)
                startActivity(intDetail)
            }
        }
    }
        private fun showInterstitial() {
            if (myInterstial != null) {
                myInterstial!!.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }
    }
