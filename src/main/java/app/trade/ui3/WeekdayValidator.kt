/*
 * Date validator for Material date pickers that accepts only Monday through Friday and judges each
 * candidate in UTC. It is Parcelable so the picker's constraints can be saved and restored. The
 * stored millis field goes through the parcel and decides equality, but isValid does not read it.
 */
package app.trade.ui3

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Arrays
import java.util.Calendar
import java.util.TimeZone

class WeekdayValidator : CalendarConstraints.DateValidator {
    @JvmField
    val millis: Long

    /**
     * The no-argument form stamps the current time.
     */
    constructor() {
        millis = System.currentTimeMillis()
    }

    constructor(millis: Long) {
        this.millis = millis
    }

    override fun isValid(date: Long): Boolean {
        // 创建一个Calendar实例并设置时间
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The picker passes each day as UTC midnight, so a UTC calendar gives that day's weekday
        // whatever the device zone.
        calendar.timeInMillis = date

        // 获取星期几（Calendar.SUNDAY到Calendar.SATURDAY）
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // 检查是否为周六(Calendar.SATURDAY)或周日(Calendar.SUNDAY)
        return dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeLong(millis)
    }

    companion object {
        // 必须添加CREATOR字段方式实现Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<WeekdayValidator> = object : Parcelable.Creator<WeekdayValidator> {
            override fun createFromParcel(parcel: Parcel): WeekdayValidator {
                // Reads the single long that writeToParcel writes, so both must stay in step.
                return WeekdayValidator(parcel.readLong())
            }

            override fun newArray(size: Int): Array<WeekdayValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 重写equals和hashCode以确保正确比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekdayValidator) return false
        return millis == other.millis
    }

    override fun hashCode(): Int {
        // Hashes only millis, matching equals, so equal validators share a hash.
        return Arrays.hashCode(arrayOf(millis))
    }
}
