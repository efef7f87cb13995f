package np.com.sanjeevneupane.locallevels

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start, run as `mvn -B test -Dtest=Launch`: does the host's part, as Android would, and no
 * more. It takes the launcher intent that the manifest declares, starts that activity under
 * Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        println("Started ${screen.simpleName}: ${activity.title}")
        fun show(view: View) {
            if (view is Button) println("  [${view.text}]")
            if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
        show(activity.window.decorView)
    }
}
