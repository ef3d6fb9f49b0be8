// Stand-in for androidx.activity's enableEdgeToEdge, as androidx is not served by the registries here:
// the platform's Window lays the activity out behind the system bars.
package androidx.activity

import android.app.Activity

fun Activity.enableEdgeToEdge() {
    // Unlike androidx's enableEdgeToEdge, this leaves the system bar colours and contrast as they
    // are.
    window.setDecorFitsSystemWindows(false)
}
