// androidx.activity's activity-result API under the obfuscated names the code uses (app.coroutine.ActivityResultHelper).
package OooO0o0

typealias OooO0OO_2 = androidx.activity.result.ActivityResultCaller
typealias OooO0Oo_2<I> = androidx.activity.result.ActivityResultLauncher<I>
typealias OooO00o_2 = androidx.activity.result.ActivityResult
