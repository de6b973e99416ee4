package com.elvinex.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    
    /**
     * SimpleDateFormat is not thread-safe, and these shared instances have no synchronization.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val displayDateFormat = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
    
    /**
     * Parse time string (HH:MM) to Calendar with today's date (Asia/Jakarta timezone)
     */
    fun parseTime(timeStr: String): Calendar? {
        return try {
            // Fewer than two parts, such as "0800", returns null.
            val parts = timeStr.trim().split(":")
            if (parts.size >= 2) {
                // Date is today in Asia/Jakarta, matching the zone used by ScheduleManager and
                // isCurrentDayType.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"))
                // Calendar is lenient by default, so values such as 25:70 roll into the next day
                // rather than throwing; only non-numeric parts return null.
                calendar.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                calendar.set(Calendar.MINUTE, parts[1].toInt())
                // An optional third part sets seconds, but isTimeInRange ignores them.
                calendar.set(Calendar.SECOND, if (parts.size >= 3) parts[2].toInt() else 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Parse time string (HH:MM) to Calendar with today's date (local timezone)
     */
    fun parseTimeLocal(timeStr: String): Calendar? {
        return try {
            val parts = timeStr.trim().split(":")
            if (parts.size >= 2) {
                // Uses the device default zone, so the result can differ from parseTime on a
                // device outside Asia/Jakarta.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                calendar.set(Calendar.MINUTE, parts[1].toInt())
                calendar.set(Calendar.SECOND, if (parts.size >= 3) parts[2].toInt() else 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Check if current time is within the given time range
     */
    fun isTimeInRange(currentTime: Calendar, startTime: Calendar, endTime: Calendar): Boolean {
        // Minutes since midnight, e.g. 21:30 gives 21 * 60 + 30 = 1290; the end minute is
        // exclusive.
        val currentMinutes = currentTime.get(Calendar.HOUR_OF_DAY) * 60 + currentTime.get(Calendar.MINUTE)
        val startMinutes = startTime.get(Calendar.HOUR_OF_DAY) * 60 + startTime.get(Calendar.MINUTE)
        val endMinutes = endTime.get(Calendar.HOUR_OF_DAY) * 60 + endTime.get(Calendar.MINUTE)
        
        // When start equals end, this branch needs current >= start and current < start, which
        // never holds, so such a range never matches.
        return if (startMinutes <= endMinutes) {
            // Normal range (e.g., 08:00 - 17:00)
            currentMinutes >= startMinutes && currentMinutes < endMinutes
        } else {
            // Overnight range (e.g., 21:00 - 07:00)
            currentMinutes >= startMinutes || currentMinutes < endMinutes
        }
    }
    
    /**
     * Calculate time until a target time
     */
    fun getTimeUntil(targetTime: Calendar): Long {
        // now is in the device default zone, while targets from parseTime are in Asia/Jakarta, so
        // the copied date fields may refer to different instants.
        val now = Calendar.getInstance()
        val target = targetTime.clone() as Calendar
        
        // Set target to today
        target.set(Calendar.YEAR, now.get(Calendar.YEAR))
        target.set(Calendar.MONTH, now.get(Calendar.MONTH))
        target.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
        
        // If target is before now, add a day
        if (target.before(now)) {
            target.add(Calendar.DAY_OF_MONTH, 1)
        }
        
        return target.timeInMillis - now.timeInMillis
    }
    
    /**
     * Format duration in milliseconds to human readable string
     */
    fun formatDuration(millis: Long): String {
        // Hours are not wrapped at 24, e.g. 90,061,000 ms gives "25:01:01"; negative input yields
        // negative fields.
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (millis % (1000 * 60)) / 1000
        
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
    
    /**
     * Format time to display string
     */
    fun formatTime(calendar: Calendar): String {
        return timeFormat.format(calendar.time)
    }
    
    /**
     * Format date and time to display string
     */
    fun formatDateTime(calendar: Calendar): String {
        return dateFormat.format(calendar.time)
    }
    
    /**
     * Format for display in UI
     */
    fun formatDisplayDate(calendar: Calendar): String {
        return displayDateFormat.format(calendar.time)
    }
    
    /**
     * Get current time formatted
     */
    fun getCurrentTimeFormatted(): String {
        return timeFormat.format(Date())
    }
    
    /**
     * Check if today matches the day type (Asia/Jakarta timezone)
     */
    fun isCurrentDayType(dayType: String): Boolean {
        val jakartaCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"))
        val dayOfWeek = jakartaCalendar.get(Calendar.DAY_OF_WEEK)
        
        // Matching ignores case; an unknown or misspelled day type matches every day.
        return when (dayType.lowercase()) {
            "everyday", "all", "daily" -> true
            "weekdays", "weekday" -> dayOfWeek in Calendar.MONDAY..Calendar.FRIDAY
            "weekends", "weekend" -> dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
            "monday" -> dayOfWeek == Calendar.MONDAY
            "tuesday" -> dayOfWeek == Calendar.TUESDAY
            "wednesday" -> dayOfWeek == Calendar.WEDNESDAY
            "thursday" -> dayOfWeek == Calendar.THURSDAY
            "friday" -> dayOfWeek == Calendar.FRIDAY
            "saturday" -> dayOfWeek == Calendar.SATURDAY
            "sunday" -> dayOfWeek == Calendar.SUNDAY
            else -> true // Default to true if unknown dayType
        }
    }
}
