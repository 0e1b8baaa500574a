package app.watchlist.converter

import app.watchlist.bean.ContractData

/** Turns contracts into the list form the remove request carries. */
object ContractConverter {
    fun toContractDataList(contract: ContractData): List<ContractData> = listOf(contract)
}
