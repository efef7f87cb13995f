/*
 * Renders a web page inside a tab, using the page_fragment3 layout, from a URL stored in the
 * fragment's arguments under "details". newInstance writes the URL, onCreate reads it into
 * pageUrl, and onCreateView sets up a zoomable WebView with JavaScript and loads it. The URL is
 * kept in the arguments bundle, so it is still available when the system rebuilds the fragment.
 */
package np.com.sanjeevneupane.locallevels

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

class tabFragment3 : Fragment() {
    private var pageUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching, because the fragment manager places the
        // returned view itself.
        val view = inflater.inflate(R.layout.page_fragment3, container, false)
        val myWebView = view.findViewById<WebView>(R.id.my_web)
        myWebView.settings.javaScriptEnabled = true
        // Content loaded from file URLs is blocked from reaching other file URLs and other
        // origins.
        myWebView.settings.setAllowFileAccessFromFileURLs(false)
        myWebView.settings.setAllowUniversalAccessFromFileURLs(false)
        myWebView.settings.setLightTouchEnabled(true)
        // Pinch zoom works without visible zoom buttons, and wide viewport with overview mode show
        // the whole page width at first.
        myWebView.settings.builtInZoomControls = true
        myWebView.settings.displayZoomControls = false
        myWebView.settings.setSupportZoom(true)
        myWebView.settings.setLoadWithOverviewMode(true)
        myWebView.settings.setUseWideViewPort(true)
        myWebView.settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        myWebView.setWebChromeClient(WebChromeClient())
        // Setting a plain WebViewClient makes followed links open in this WebView instead of an
        // external app.
        myWebView.setWebViewClient(WebViewClient())
        // onCreate has already set pageUrl. A null "details" value throws from !!.
        myWebView.loadUrl(pageUrl!!)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment has no arguments, for
        // example when it is created without newInstance.
        pageUrl = requireArguments().getString("details")
    }

    companion object {
        /**
         * Null is accepted for pageUrl, but it then fails at the !! in onCreateView.
         */
        fun newInstance(pageUrl: String?): tabFragment3 {
            val fragment = tabFragment3()
            val args = Bundle()
            args.putString("details", pageUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
