package np.com.sanjeevneupane.locallevels

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Local levels: shows the map page of the district whose list position LocalActivity sent as "distID".
 */
open class mapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val distID = intent.getIntExtra("distID", 0)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, MapFragment.newInstance("file:///android_asset/district.htm#$distID"))
            .commit()
    }
}
