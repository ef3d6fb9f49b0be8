// Stand-in for androidx.core's ViewCompat and WindowInsetsCompat, as androidx is not served by the registries
// here: the listener gets the platform's window insets through View.setOnApplyWindowInsetsListener.
package androidx.core.view

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

object ViewCompat {
    fun setOnApplyWindowInsetsListener(view: View, listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        view.setOnApplyWindowInsetsListener { v, insets -> listener(v, WindowInsetsCompat(insets)).insets }
    }
}

class WindowInsetsCompat(val insets: WindowInsets) {
    /**
     * Returns the platform's android.graphics.Insets, where androidx returns its own
     * androidx.core.graphics.Insets.
     */
    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

    object Type {
        fun systemBars(): Int = WindowInsets.Type.systemBars()
    }
}
