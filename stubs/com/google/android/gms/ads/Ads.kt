// Stand-in for Google Mobile Ads (an ad service, not served by any registry here): the banner
// types that the list screens call, no more. No ad is fetched; AdView is a plain view.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val message: String)

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {
        Log.i("AdView", "Banner ad loaded")
    }
}
