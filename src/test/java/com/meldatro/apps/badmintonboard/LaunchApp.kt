/*
 * Launches the app to its main screen and writes each visible text or content description to
 * standard output. It then draws the window into a bitmap and saves it as a PNG; the only check is
 * that the file is not empty.
 */
package com.meldatro.apps.badmintonboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone would (`mvn -B test -Dtest=LaunchApp`): the manifest's MAIN/LAUNCHER
 * intent, Splash, Intro, then the main screen. Prints the texts on screen and saves a screenshot
 * to target/screenshots/main_screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LaunchApp {

    /**
     * Walks the view tree depth-first. A view that is not shown, because it or an ancestor is
     * hidden, is skipped with its whole subtree. A TextView adds its text, and any other leaf view
     * adds its content description in brackets, e.g. "[Lock]". A ViewGroup's own description is
     * never added.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        else if (view !is ViewGroup && !view.contentDescription.isNullOrBlank()) out += "[${view.contentDescription}]"
        if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), out) }
    }

    @Test
    fun launch() {
        val main: MainActivity = AppStart.launchMain()
        val decor = main.window.decorView
        println("Screen: ${main.javaClass.name} (${decor.width} x ${decor.height} px)")
        mutableListOf<String>().also { texts(decor, it) }.forEach { println("  $it") }

        // createBitmap throws if the decor view has not been laid out and has a width or height of
        // 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/main_screen.png")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument 100 has no effect; use closes the stream even
        // if compress throws.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
        assertTrue(out.length() > 0)
    }
}
