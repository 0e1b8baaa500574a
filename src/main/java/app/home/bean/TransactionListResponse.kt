package app.home.bean

/** The notification history's answer (api/Announcement/GetNotificationHistory). */
typealias TransactionListResponse = TransactionBean
