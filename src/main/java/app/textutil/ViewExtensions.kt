/*
 * Extension helpers for views: keeping a ViewPager2 and a TabLayout in step both ways, setting
 * backgrounds, toolbar and stroke colours, selected state, status-bar top padding, and a blinking
 * alpha animation. The status bar height is read once and cached in a file-level variable that
 * every view shares, and clickSubject is one shared stream that feeds listener/view pairs to a
 * single consumer.
 */
@file:JvmName("ViewExtensions")

package app.textutil

import ai.prirolix.switch_android.R
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat.getDrawable
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Cached status bar height in pixels; 0 means it has not been looked up yet, so
 * applyStatusBarPadding reads the system dimension on first use.
 */
var statusBarHeight: Int = 0

// Clicks pushed here are debounced and dispatched on the main thread.
@JvmField
val clickSubject = PublishSubject.create<Pair<View.OnClickListener, View>>().also {
    // Debounce keeps only the last pair of a burst: pairs pushed at 0 ms and 300 ms yield just the
    // second, about 800 ms in. This subscription is made once, when the file's top-level values
    // are initialised.
    it.debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ActionConsumer.clickConsumer)
}


fun ViewPager2.attachTabLayout(
    tabLayout: TabLayout,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // A page change selects the matching tab, and a tab selection sets the page; the loop ends
    // because selecting the tab that is already selected reaches only onTabReselected, which does
    // nothing.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabLayout.selectTab(tabLayout.getTabAt(position))
            onPageSelected?.invoke(position)
        }
    })
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabSelected(item: TabLayout.Tab?) {
            // A null tab falls back to page 0.
            setCurrentItem(item?.position ?: 0)
        }
    })
}

fun View.setBackgroundDrawableRes(resId: Int) {
    background = getDrawable(context, resId)
}

fun View.setToolbarColor(@ColorInt color: Int) {
    setBackgroundColor(color)

    // The view must contain a descendant with this id, or the !! throws.
    val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.layoutCollapsingToolbar)!!
    collapsingToolbarLayout.setBackgroundColor(color)
    collapsingToolbarLayout.contentScrim = ColorDrawable(color)
}

/**
 * The background must be a GradientDrawable, or the cast throws; the stroke is 3 px wide.
 */
fun View.setStrokeColor(@ColorInt color: Int) {
    (background as GradientDrawable).setStroke(3, color)
}

fun View.setOnClickListenerWrapped(onClick: View.OnClickListener) {
    setOnClickListener(ClickDispatcher(onClick))
}

fun View.setSelectedState(selected: Boolean) {
    setSelected(selected)
}

// The contact form's lines (AddContactBinding3) stay shown: its groups line shows the chosen groups,
// or the no-groups text for the user to tap and pick some, so the flag marks a line that holds a
// value (drawn selected) apart from a placeholder.
fun View.setVisible(visible: Boolean) {
    isSelected = visible
}

fun View.setOnLongClickListenerWrapped(click: View.OnClickListener) {
    setOnLongClickListener(LongClickDispatcher(click))
}

fun View.applyStatusBarPadding() {
    if (statusBarHeight == 0) {
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(statusBarId)
    }
    // Left, right and bottom padding are reset to 0, not kept.
    setPadding(0, statusBarHeight, 0, 0)
}

fun View.setBlinking(blink: Boolean) {
    if (blink) {
        // Fades from opaque to clear over 1 s, then back again, forever, so one full blink takes 2
        // s.
        val anim = AlphaAnimation(1f, 0f)
        with(anim) {
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        startAnimation(anim)
    } else {
        clearAnimation()
    }
}
