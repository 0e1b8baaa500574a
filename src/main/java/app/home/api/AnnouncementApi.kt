/*
 * Declares the Retrofit endpoints for announcements and notification history. Each one is a
 * suspend POST whose JSON body is a string map, or a TokenBody for the unread check, and whose
 * reply comes wrapped in ResultBean.
 */
package app.home.api

import app.home.bean.AnnouncementBean
import app.home.bean.TransactionBean
import app.model2.ResultBean
import app.model2.TokenBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AnnouncementApi {

    @POST("api/Announcement/InsertAnnouncementUserReadStatus")
    suspend fun insertAnnouncementUserReadStatus(
        @Body params: Map<String, String>
    ): ResultBean<Boolean>

    @POST("api/Announcement/HasUnreadAnnouncement")
    suspend fun hasUnreadAnnouncement(
        @Body params: TokenBody
    ): ResultBean<Boolean>

    @POST("api/Announcement/deleteNotificationHistory")
    suspend fun deleteNotificationHistory(
        @Body params: Map<String, String>
    ): ResultBean<Boolean>

    @POST("api/Announcement/deleteAnnouncementUserReadStatus")
    suspend fun deleteAnnouncementUserReadStatus(
        @Body params: Map<String, String>
    ): ResultBean<Boolean>

    /**
     * Returns a single TransactionBean rather than a list, unlike the announcement list endpoint
     * below.
     */
    @POST("api/Announcement/GetNotificationHistory")
    suspend fun getNotificationHistory(
        @Body params: Map<String, String>
    ): ResultBean<TransactionBean>

    @POST("api/Announcement/GetAnnouncementList")
    suspend fun getAnnouncementList(
        @Body params: Map<String, String>
    ): ResultBean<List<AnnouncementBean>>

}
