/*
 * Defines the step from schema version 1 to 2 for column_info. It drops the old table, so existing
 * column settings are lost. It recreates the table with tag as the primary key and sort and enable
 * as non-null integers. It then builds a SeedDatabaseWorker request and hands it to the
 * WorkManager alias to refill the rows.
 */
package app.column

import app.logging2.Logger2
import androidx.work.WorkManager as Oooo0o_2
import app.global.AppContext as AppContextHolder
import com.jaltaren.base.worker.SeedDatabaseWorker
import o00O0O0O.OooOO0O
import o00O0oo.OooO00o
import o00O0oo.OooO00o_2
import o00O0oo.OooO0O0
import o00O0oo.OooO0OO

object ColumnMigrations {
    val MIGRATION_1_2 = object : o00O00o.OooO00o_2(1, 2) {
        override fun OooO00o(database: o00O0O0O.OooO0OO_2) {
            Logger2.log("MIGRATION_1_2 migrate")
            // 删除旧的 column_info 表
            database.OooOO0O("DROP TABLE IF EXISTS `column_info`")
            // 重新创建表以匹配 ColumnEntity
            database.OooOO0O("CREATE TABLE IF NOT EXISTS `column_info` (`tag` TEXT NOT NULL, `sort` INTEGER NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`tag`))")
            // 通过 SeedDatabaseWorker 重新写入初始数据
            val work: o00O0oo.OooOO0o_2 = o00O0oo.OooOO0o_2.OooO00o_2(SeedDatabaseWorker::class.java)
                    .OooO00o();
            // The migration callback receives no context, so the app-wide context holder supplies
            // one.
            Oooo0o_2.OooO0OO(AppContextHolder.getContext()).OooO0O0(work)
        }
    }
}
