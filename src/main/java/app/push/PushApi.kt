/*
 * Declares the server call that binds a push id, sending a string map body.
 */
package app.push

import app.model2.ResultBean
import o0OO.OooO00o_2
import o0OO.OooOOOO_2

interface PushApi {
    @OooOOOO_2("api/Login/BindPush")
    suspend fun bindPush(
        @OooO00o_2 body: Map<String, String>
    ): ResultBean<Int>
}
