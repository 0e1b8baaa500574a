package o00O0O0O

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** androidx.sqlite's SupportSQLiteDatabase under its obfuscated name, and its members' obfuscated names. */
typealias OooO0OO_2 = SupportSQLiteDatabase

fun SupportSQLiteDatabase.OooOO0O(sql: String) = execSQL(sql)
fun SupportSQLiteStatement.OooOO0o(index: Int, value: String) = bindString(index, value)
fun SupportSQLiteStatement.OooOooO(index: Int, value: Long) = bindLong(index, value)
fun SupportSQLiteStatement.OooOOo(): Int = executeUpdateDelete()
