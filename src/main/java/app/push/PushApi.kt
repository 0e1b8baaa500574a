package app.push

import app.model2.ResultBean
import retrofit2.http.Body as OooO00o_2
import retrofit2.http.POST as OooOOOO_2

interface PushApi {
    @OooOOOO_2("api/Login/BindPush")
    suspend fun bindPush(
        @OooO00o_2 body: Map<String, String>
    ): ResultBean<Int>
}
