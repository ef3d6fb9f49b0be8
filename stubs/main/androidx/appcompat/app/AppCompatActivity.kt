// Stand-in for androidx.appcompat's AppCompatActivity, as androidx is not served by the registries here:
// the app uses only what the platform's Activity does itself.
package androidx.appcompat.app

/**
 * No Theme.AppCompat check and no support action bar, unlike androidx's AppCompatActivity.
 */
open class AppCompatActivity : android.app.Activity()
