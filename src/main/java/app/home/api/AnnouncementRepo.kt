/*
 * Wraps AnnouncementApi so callers pass domain objects or ids instead of building request maps
 * themselves. Each method builds a string map that puts the value of UserSettings.getCountryCode()
 * under the Token key, then returns the endpoint's ResultBean unchanged. Nothing here catches
 * errors, so network or parsing exceptions reach the caller.
 */
package app.home.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.home.bean.AnnouncementBean
import app.home.bean.TransactionBean
import app.home.bean.TransactionMessage
import app.model2.ResultBean
import app.model2.TokenBody
import app.net.NetClients as ApiClient

class AnnouncementRepo : BaseRepository() {
    /**
     * Resolved on first use, so the demo or production client is picked once per repo instance,
     * and a later change to the demo setting does not switch it.
     */
    private val api: AnnouncementApi by lazy {
        if (UserSettings.isDemo())
            ApiClient.demo().create(AnnouncementApi::class.java)
        else
            ApiClient.prod().create(AnnouncementApi::class.java)
    }

    suspend fun deleteAnnouncement(announcement: AnnouncementBean): ResultBean<Boolean> {
        val countryCode = UserSettings.getCountryCode()
        val params = mapOf(
            "Token" to countryCode,
            "AnnouncementId" to announcement.id
        )
        // Removing an announcement goes to the read-status delete endpoint, not the
        // notification-history one.
        return api.deleteAnnouncementUserReadStatus(params)
    }

    suspend fun deleteNotificationHistory(notification: TransactionMessage): ResultBean<Boolean> {
        val countryCode = UserSettings.getCountryCode()
        // The timestamp is sent as whatever text toString() gives for its type, and that text is
        // what the server gets to match the entry.
        val dateTime = notification.timestamp.toString()
        val params = mapOf(
            "Token" to countryCode,
            "Content" to notification.content,
            "NotificationDt" to dateTime
        )
        return api.deleteNotificationHistory(params)
    }

    suspend fun getAnnouncementList(categoryId: String): ResultBean<List<AnnouncementBean>> {
        val countryCode = UserSettings.getCountryCode()
        val params = mapOf(
            "CategoryId" to categoryId,
            "Token" to countryCode
        )
        return api.getAnnouncementList(params)
    }

    suspend fun updateAnnouncementReadStatus(announcementId: String): ResultBean<Boolean> {
        val countryCode = UserSettings.getCountryCode()
        val params = mapOf(
            "AnnouncementId" to announcementId,
            "Token" to countryCode
        )
        return api.insertAnnouncementUserReadStatus(params)
    }

    suspend fun getTransactionList(): ResultBean<TransactionBean> {
        val countryCode = UserSettings.getCountryCode()
        val params = mapOf("Token" to countryCode, "FilterDatetime" to "0")
        return api.getNotificationHistory(params)
    }

    suspend fun hasUnreadAnnouncement(): ResultBean<Boolean> = api.hasUnreadAnnouncement(TokenBody.createEmpty())
}
