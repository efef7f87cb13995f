package np.com.sanjeevneupane.locallevels

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Elections: shows the page of the province whose row ElectionActivity2 sent as "distID".
 */
class EdetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val distID = intent.getIntExtra("distID", 0)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, tabFragment3.newInstance("file:///android_asset/province.htm#$distID"))
            .commit()
    }
}
