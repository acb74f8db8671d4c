// Stand-in for the Slidr library (com.r0adkll:slidr): the handle that locks or unlocks swipe-to-close.
package com.r0adkll.slidr.model

interface SlidrInterface {
    fun lock()

    fun unlock()
}
