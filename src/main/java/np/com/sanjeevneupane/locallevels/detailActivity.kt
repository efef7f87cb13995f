package np.com.sanjeevneupane.locallevels

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Local levels: shows the details page of the district whose list position LocalActivity2 sent as
 * "distID".
 */
class detailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val distID = intent.getIntExtra("distID", 0)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, tabFragment2.newInstance("file:///android_asset/district.htm#$distID"))
            .commit()
    }
}
