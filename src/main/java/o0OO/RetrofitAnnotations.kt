// Retrofit's HTTP annotations under the obfuscated names the service interfaces use.
package o0OO

typealias OooOOOO_2 = retrofit2.http.POST
typealias OooO0o_2 = retrofit2.http.GET
typealias OooO00o_2 = retrofit2.http.Body
typealias OooO_2 = retrofit2.http.Header
