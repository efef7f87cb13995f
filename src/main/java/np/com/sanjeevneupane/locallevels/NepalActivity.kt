/*
 * Fills the activity's whole content area with a MapFragment for the bundled country page; unlike
 * the district screens it reads no extra and adds no anchor.
 */
package np.com.sanjeevneupane.locallevels

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the whole country.
 */
class NepalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, MapFragment.newInstance("file:///android_asset/nepal.htm"))
            .commit()
    }
}
