// androidx.activity's result contracts under the obfuscated names the code uses (app.coroutine.ActivityResultHelper).
package OooO0o

typealias OooO00o_2<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
typealias OooO0OO_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
