package o00O00o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Room's Migration under the obfuscated names its callers use (migrate is OooO00o). */
abstract class OooO00o_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun OooO00o(database: SupportSQLiteDatabase)

    override fun migrate(db: SupportSQLiteDatabase) = OooO00o(db)
}

// Room's members under their obfuscated names
fun RoomDatabase.OooO0OO() = beginTransaction()
fun RoomDatabase.OooOOOO() = setTransactionSuccessful()
fun RoomDatabase.OooOO0() = endTransaction()
fun SharedSQLiteStatement.OooO00o(): SupportSQLiteStatement = acquire()
fun SharedSQLiteStatement.OooO0Oo(statement: SupportSQLiteStatement) = release(statement)
