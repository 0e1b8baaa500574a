/*
 * Declares two suspend contract-lookup calls, each tagged by OooOOOO_2 with a path and taking a
 * string map; both results and their payloads are nullable.
 */
package api

import app.model2.ResultBean
import app.trade.bean.ContractSpecBean
import app.trade.bean.ContractSpecDetailBean
import o0OO.OooO00o_2
import o0OO.OooOOOO_2

interface ContractApi {
    @OooOOOO_2("api/Trade/GetContractSpecBySeriesCode")
    suspend fun getContractSpecBySeriesCode(@OooO00o_2 map: Map<String, String>): ResultBean<ContractSpecBean?>?

    @OooOOOO_2("api/WatchList/GetContractSpecDetails")
    suspend fun getContractSpecDetails(@OooO00o_2 map: Map<String, String>): ResultBean<List<ContractSpecDetailBean?>?>?
}
