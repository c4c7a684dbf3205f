/*
 * Formats and compares millisecond timestamps using the device's default locale and time zone.
 */
package com.ralbenor.client.utils

import com.ralbenor.client.App
import com.ralbenor.client.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    /**
     * Creates a new SimpleDateFormat on each call, so callers never share a formatter instance.
     */
    fun getFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, Locale.getDefault())
    }

    /**
     * 判断两个时间是否为同一天
     */
    fun isSameDay(day1: Long, day2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.setTimeInMillis(day1)
        calendar2.setTimeInMillis(day2)
        // Compares year, month and day of month in the default time zone, so two instants a minute
        // apart across local midnight count as different days.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 将毫秒时间戳格式化为HH:mm:ss显示
     */
    fun getHHMMSS(time: Long): String {
        var timeStr = ""
        // Zero or negative timestamps yield an empty string.
        if (time <= 0) {
            return timeStr
        }
        timeStr = getFormat(App.application.getString(R.string.time_format_HH_mm_ss)).format(
            time
        )
        // Integer division by 86,400,000 ms turns each value into whole days since the epoch,
        // counted in UTC.
        val dayGap = System.currentTimeMillis() / (1000 * 60 * 60 * 24) - time / (1000 * 60 * 60 * 24)
        if (dayGap > 0) {
            timeStr = getFormat(App.application.getString(R.string.time_format_HH_mm_ss)).format(
                time
            )
        }
        return timeStr
    }

    /**
     * Treats time as seconds. For example, 3725 gives hour 1, rest 125, minute 2 and second 5.
     * Minute and second are padded to two digits, so the result is 1:02:05 followed by a colon.
     */
    fun formatLongToTimeStr(time: Long): String {
        val hour = time / 3600
        val rest = time - hour * 3600
        val minute = rest / 60
        val second = rest - minute * 60
        val sb = StringBuilder()
        sb.append(hour.toString() + ":")
        if (minute<10){
            sb.append("0"+minute+":")
        }else{
            sb.append("$minute:")
        }
        if (second<10){
            sb.append("0"+second+":")
        }else{
            sb.append("$second:")
        }
        return sb.toString()
    }
}
