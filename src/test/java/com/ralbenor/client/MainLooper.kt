/*
 * Test helpers that drive Robolectric's main looper and find views. until alternates short real
 * sleeps with advances of the looper's clock. The sleeps let background threads such as network
 * calls run, and the clock advances let timed main-thread work move. button and row give tests a
 * view to click or inspect without a real screen.
 */
package com.ralbenor.client

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, and its clock, in 50 ms steps until done() holds or [seconds] have passed. */
fun until(seconds: Long = 10, done: () -> Boolean) {
    // done() is checked before any step, so an already true condition returns at once. At the
    // deadline the loop just ends, and the caller's own assertions report the failure.
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < deadline) {
        // Each round sleeps 10 ms of real time but moves the looper clock 50 ms. Posted delays
        // therefore elapse roughly five times faster than wall time, less the work done in the
        // round.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The button under [view] that shows [text]. */
fun button(view: View, text: String): Button? = when (view) {
    is Button -> view.takeIf { it.text == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
    else -> null
}

/** The row at [position], once the list is laid out on a 320 x 2000 screen. */
fun RecyclerView.row(position: Int): View {
    // A measure spec of 0 is UNSPECIFIED with size 0. The list must be measured before layout, and
    // laying it out on a 320 x 2000 area is what creates and binds the rows that fit.
    measure(0, 0)
    layout(0, 0, 320, 2000)
    // Only laid-out rows have a view holder, so a position beyond the rows that fit gives null and
    // the !! throws.
    return findViewHolderForAdapterPosition(position)!!.itemView
}
