// Stand-in for the Slidr library (com.r0adkll:slidr): attach() gives the lock handle; no swipe-to-close gesture is installed, so lock/unlock have nothing to do.
package com.r0adkll.slidr

import android.app.Activity
import com.r0adkll.slidr.model.SlidrInterface

object Slidr {
    fun attach(activity: Activity): SlidrInterface = object : SlidrInterface {
        override fun lock() {
        }

        override fun unlock() {
        }
    }
}
