/*
 * Swaps the typeface Android hands to views that set none, to either the system sans-serif or the
 * family named by APP_FONT_FAMILY.
 */
package com.ralbenor.client.help

import android.content.Context
import android.graphics.Typeface

/**
 * The process-wide default typeface by language: the app font, Android's Latin-only Source Sans Pro, for
 * Latin-script languages, and the system sans-serif (which covers other scripts) for the rest.
 */
object FontHelp {
    private const val APP_FONT_FAMILY = "source-sans-pro"

    fun setDefaultFont(context: Context) {
        replaceDefault(Typeface.create("sans-serif", Typeface.NORMAL))
    }

    fun changeDefaultFont(context: Context) {
        replaceDefault(Typeface.create(APP_FONT_FAMILY, Typeface.NORMAL))
    }

    /** Views with no font set take Typeface.defaultFromStyle(NORMAL), so that entry is replaced too. */
    @Suppress("UNCHECKED_CAST")
    private fun replaceDefault(typeface: Typeface) {
        try {
            // These are private Typeface statics reached by reflection. If a field is missing or
            // access is refused, the exception is printed and the fields not yet set keep their
            // previous value.
            val defaults = Typeface::class.java.getDeclaredField("sDefaults").apply { isAccessible = true }
            (defaults.get(null) as Array<Typeface?>)[Typeface.NORMAL] = typeface
            // Both public constants are repointed too, so code that reads Typeface.DEFAULT or
            // Typeface.SANS_SERIF also gets the new face.
            for (name in arrayOf("DEFAULT", "SANS_SERIF")) {
                Typeface::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, typeface)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
