/*
 * Turns epoch-millisecond timestamps into date and clock strings, turns durations into zero-padded
 * text with 时, 分 and 秒 units, and tests whether a timestamp falls today or tomorrow. Most methods
 * build a fresh SimpleDateFormat per call, so they format in the device's default time zone as it
 * is at the moment of the call. formatSchedule is the one composite path: it formats the clock
 * with formatClock, rebuilds a Calendar through parseCalendar, then picks a 今天, 明天 or month-day
 * prefix via isToday, formatDate and isTomorrow. The duration formatters share one rule: a unit
 * below 10 gets a leading zero, and a unit of 10 or more is printed with all its digits.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String CN_DATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm";
    /**
     * Built once from the pattern strings at class load, so assigning a new value to
     * DATE_TIME_PATTERN or CN_DATE_TIME_PATTERN later does not change these formatters.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
    public static SimpleDateFormat cnDateTimeFormat = new SimpleDateFormat(CN_DATE_TIME_PATTERN);

    /**
     * The long is boxed and handed to DateFormat.format(Object), which accepts a Number as epoch
     * milliseconds; if formatting throws, the caller gets today's date instead of an error.
     */
    public static String formatDate(long time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(time);
        } catch (Exception e) {
            return formatToday();
        }
    }

    public static String formatDuration(long start, long end) {
        // Any interval under one minute, negative ones included, is reported as "01分" rather than
        // zero.
        long interval = end - start;
        if (interval < 60 * 1000) {
            return "01分";
        }
        long time = end - start;
        long mTimeSecond = time / 1000;
        long mTimeMinutes = mTimeSecond / 60;
        long mTimeHours = mTimeMinutes / 60;
        mTimeMinutes = mTimeMinutes % 60;

        // Hours are left out when zero; e.g. 5,400,000 ms is 5400 s or 90 min, so 1 h and 30 min,
        // giving "01时30分", while 3,600,000 ms gives "01时00分".
        return (mTimeHours == 0 ? "" : (mTimeHours > 9 ? mTimeHours : ("0" + mTimeHours)) + "时") +
                (mTimeMinutes == 0 && mTimeHours == 0 ? "00分" :
                        (mTimeMinutes > 9 ? mTimeMinutes : ("0" + mTimeMinutes)) + "分");
    }

    public static String formatElapsedSinceNow(long time) {
        // Measures from the given time up to currentMillis(), so a time in the future gives a
        // negative count and falls into the under-a-minute branch.
        long mTimeSecond = (currentMillis() - time) / 1000;
        if (mTimeSecond < 60) {
            return "01分";
        }
        long mTimeMinutes = mTimeSecond / 60;
        long mTimeHours = mTimeMinutes / 60;
        mTimeMinutes = mTimeMinutes % 60;

        return (mTimeHours == 0 ? "" : (mTimeHours > 9 ? mTimeHours : ("0" + mTimeHours)) + "时") +
                (mTimeMinutes == 0 && mTimeHours == 0 ? "00分" :
                        (mTimeMinutes > 9 ? mTimeMinutes : ("0" + mTimeMinutes)) + "分");
    }

    /**
     * Takes whole seconds, not milliseconds, and always prints the seconds unit; e.g. 3725 is 62
     * minutes and 5 s, so 1 h, 2 min and 5 s, giving "01时02分05秒", and 45 gives "00分45秒".
     */
    public static String formatSeconds(long time) {
        long mTimeMinutes = time / 60;
        long mTimeHours = mTimeMinutes / 60;
        mTimeMinutes = mTimeMinutes % 60;
        long mTimeSeconds = time % 60;

        return (mTimeHours == 0 ? "" : (mTimeHours > 9 ? mTimeHours : ("0" + mTimeHours)) + "时") +
                (mTimeMinutes == 0 && mTimeHours == 0 ? "00分" : (mTimeMinutes > 9 ? mTimeMinutes : ("0" + mTimeMinutes)) + "分") +
                (mTimeSeconds == 0 ? "00秒" : (mTimeSeconds > 9 ? mTimeSeconds : ("0" + mTimeSeconds)) + "秒");
    }

    /**
     * Takes milliseconds and drops sub-second remainders; hours appear only when non-zero and
     * seconds are always printed, so 5,000 gives "05秒" and 65,000 gives "01分05秒".
     */
    public static String formatHms(long time) {
        StringBuilder timeStr = new StringBuilder();
        long mTimeSecond = time / 1000;
        long mTimeMinutes = mTimeSecond / 60;
        long mTimeHours = mTimeMinutes / 60;
        mTimeMinutes = mTimeMinutes % 60;
        mTimeSecond = mTimeSecond % 60;
        if (mTimeHours > 9) {
            timeStr.append(mTimeHours);
            timeStr.append("时");
        } else if (mTimeHours > 0) {
            timeStr.append("0");
            timeStr.append(mTimeHours);
            timeStr.append("时");
        }
        if (mTimeMinutes > 9) {
            timeStr.append(mTimeMinutes);
            timeStr.append("分");
        } else if (mTimeMinutes > 0 || (mTimeHours > 0 && mTimeSecond > 0)) {
            timeStr.append("0");
            timeStr.append(mTimeMinutes);
            timeStr.append("分");
        }
        if (mTimeSecond > 9) {
            timeStr.append(mTimeSecond);
            timeStr.append("秒");
        } else {
            timeStr.append("0");
            timeStr.append(mTimeSecond);
            timeStr.append("秒");
        }
        return timeStr.toString();
    }

    /**
     * Runs the same steps as formatHms line for line, so it returns the same string for every
     * input.
     */
    public static String formatHmsShort(long time) {
        StringBuilder timeStr = new StringBuilder();
        long mTimeSecond = time / 1000;
        long mTimeMinutes = mTimeSecond / 60;
        long mTimeHours = mTimeMinutes / 60;
        mTimeMinutes = mTimeMinutes % 60;
        mTimeSecond = mTimeSecond % 60;
        if (mTimeHours > 9) {
            timeStr.append(mTimeHours);
            timeStr.append("时");
        } else if (mTimeHours > 0) {
            timeStr.append("0");
            timeStr.append(mTimeHours);
            timeStr.append("时");
        }
        if (mTimeMinutes > 9) {
            timeStr.append(mTimeMinutes);
            timeStr.append("分");
        } else if (mTimeMinutes > 0 || (mTimeHours > 0 && mTimeSecond > 0)) {
            timeStr.append("0");
            timeStr.append(mTimeMinutes);
            timeStr.append("分");
        }
        if (mTimeSecond > 9) {
            timeStr.append(mTimeSecond);
            timeStr.append("秒");
        } else {
            timeStr.append("0");
            timeStr.append(mTimeSecond);
            timeStr.append("秒");
        }
        return timeStr.toString();
    }

    public static String formatToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String formatNowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A new instance on each call, so a caller may parse with it or change it without affecting
     * other callers; isTomorrow parses with it.
     */
    public static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static String formatClock(long time) {
        return DateUtil.formatWithPattern(time, "HH:mm");
    }

    /**
     * With no prefix argument a single space separates date and clock; passing "" joins them
     * directly. An mEndTime of 0 means no end clock; otherwise " - " and the end clock are
     * appended, e.g. "今天 08:30 - 10:00".
     */
    public static String formatSchedule(long mStartTime, long mEndTime, String... mPrefix) {
        String prefix = " ";
        if (mPrefix != null && mPrefix.length != 0) {
            prefix = mPrefix[0];
        }

        String shour = DateUtil.formatClock(mStartTime);
        // The start time goes through String.valueOf and back through parseCalendar to get a
        // Calendar in the default locale.
        Calendar mC = DateUtil.parseCalendar(String.valueOf(mStartTime));
        int smin = mC.get(Calendar.MONTH);
        String sday = mC.get(Calendar.DAY_OF_MONTH) + "日";
        // smin + 1 is integer addition done before the concatenation, turning Calendar's
        // zero-based month 2 into "3月".
        String sMonth = smin + 1 + "月";
        String date = "";
        if (DateUtil.isToday(mC)) {
            date = "今天 ";
        } else if (DateUtil.isTomorrow(DateUtil.formatDate(mC.getTimeInMillis()))) {
            date = "明天 ";
        } else {
            // Month and day are joined with nothing between them, e.g. "3月5日"; the day is not
            // zero-padded.
            date = String.format("%s%s%s", sMonth, "", sday);
        }
        return mEndTime == 0 ? String.format("%s%s%s", date, prefix, shour) :
                String.format("%s%s%s%s%s", date, prefix, shour, " - ", DateUtil.formatClock(mEndTime));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimeOrDate(long mtime) {
        // A timestamp on another day goes through formatSchedule with an empty prefix, giving e.g.
        // "明天 08:30" (the space belongs to "明天 ") or "3月5日08:30"; a timestamp from today gives
        // only the clock.
        if (!isSameDay(mtime)) {
            return formatSchedule(mtime, 0, "");
        }

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        return fmt.format(new Date(mtime));
    }

    public static String formatNowWithPattern(String pattern) {
        // The pattern is used as given; an invalid one makes the SimpleDateFormat constructor
        // throw IllegalArgumentException, which is not caught here.
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        return fmt.format(new Date());
    }

    /**
     * The value is in seconds (the backend's online time): 5400 gives "01时30分", 120 gives
     * "00时02分", and under a minute gives "01分".
     */
    public static String formatMinutes(long minutes) {
        // Any value below 60 stops here as "01分".
        if (minutes < 60) {
            return "01分";
        }

        // Both divisions are by 60, so mTimeHours first holds whole minutes and mTimeDays ends up
        // holding whole hours; e.g. 3600 gives mTimeDays 1 and mTimeHours 0, printed as "01时00分".
        long mTimeHours = minutes / 60;
        long mTimeDays = mTimeHours / 60;
        mTimeHours = mTimeHours % 60;

        // Unlike formatDuration, a zero hour count is printed as "00时" instead of being dropped,
        // so 600 gives "00时10分".
        return (mTimeDays == 0 ? "00时" : (mTimeDays > 9 ? mTimeDays : ("0" + mTimeDays)) + "时") +
                (mTimeHours == 0 && mTimeDays == 0 ? "00分" :
                        (mTimeHours > 9 ? mTimeHours : ("0" + mTimeHours)) + "分");
    }

    /**
     * Same fallback as formatDate, so a failure yields only today's date with no time part.
     */
    public static String formatDateTime(long time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        } catch (Exception e) {
            return formatToday();
        }

    }

    /**
     * 用来显示时间段的分钟每个数字的字符串数组
     *
     * @return 两位小时，两位分钟的每个位数的字符串数组
     */
    public static String[] splitDigits(long min) {
        // The argument is minutes; e.g. 754 is 12 h and 34 min, giving {"1", "2", "3", "4"}.
        long mTimeHours = min / 60;
        long mTimeMinutes = min % 60;
        long mTimeHoursA = mTimeHours / 10;
        long mTimeHoursB = mTimeHours % 10;
        long mTimeMinutesA = mTimeMinutes / 10;
        long mTimeMinutesB = mTimeMinutes % 10;
        // Only the hours tens digit is capped, at "9", so 6000 minutes (100 h) gives a tens value
        // of 10 shown as "9" and a ones digit of "0".
        String sMinutesA = mTimeHoursA > 9 ? "9" : mTimeHoursA + "";
        String sMinutesB = mTimeHoursB + "";
        String sMinutesC = mTimeMinutesA + "";
        String sMinutesD = mTimeMinutesB + "";

        return new String[]{sMinutesA, sMinutesB, sMinutesC, sMinutesD};
    }

    public static String formatClockFromString(String timeInMilis) {
        // Any failure, including a null or non-numeric string, returns an empty string.
        try {
            return new SimpleDateFormat("HH:mm").format(Long.parseLong(timeInMilis));
        } catch (Exception e) {
            return "";
        }
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDayOnly(long mLocalTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(mLocalTime);
        } catch (Exception e) {
            return formatToday();
        }
    }

    /**
     * Compares year, month and day of month in the default time zone, so the timestamp counts as
     * today only if all three fields match.
     */
    public static boolean isSameDay(long mLocalTime) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mLocalTime);
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Reads the fields of mC in mC's own time zone and compares them with a Calendar for now in
     * the default locale.
     */
    public static boolean isToday(Calendar mC) {
        Calendar now = Calendar.getInstance(Locale.getDefault());
        int nYear = now.get(Calendar.YEAR);
        int nMonth = now.get(Calendar.MONTH);
        int nDay = now.get(Calendar.DAY_OF_MONTH);
        int cYear = mC.get(Calendar.YEAR);
        int cMonth = mC.get(Calendar.MONTH);
        int cDay = mC.get(Calendar.DAY_OF_MONTH);
        return cYear == nYear && cMonth == nMonth && nDay == cDay;
    }

    public static boolean isTomorrow(String targetDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        Date mDate = null;
        try {
            // A string that does not parse leaves c at the current time, so the check below
            // returns false.
            mDate = dayFormat().parse(targetDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mDate != null) c.setTime(mDate);
        // True only when both dates fall in the same calendar year and the target's day of year is
        // exactly one past today's.
        return c.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                c.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1;
    }

    public static String formatWithPattern(long time, String format) {
        SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.getDefault());
        return fmt.format(new Date(time));
    }

    public static Calendar parseCalendar(String dayInMillis) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // A null or empty string returns the current time; a non-numeric one makes Long.parseLong
        // throw NumberFormatException to the caller.
        if (TextUtils.isEmpty(dayInMillis)) {return calendar;}
        calendar.setTime(new Date(Long.parseLong(dayInMillis)));
        return calendar;
    }

    public static String formatDateTimeString(String dayInMillis) {
        // Null or empty gives ""; otherwise the string must hold epoch milliseconds, as
        // Long.parseLong throws on anything else.
        if (TextUtils.isEmpty(dayInMillis)) {
            return "";
        }

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return fmt.format(new Date(Long.parseLong(dayInMillis)));
    }

    public static String formatDateMinute(String dayInMillis){
        // Same input rules as formatDateTimeString, with the seconds dropped from the output.
        if (TextUtils.isEmpty(dayInMillis)) {
            return "";
        }

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return fmt.format(new Date(Long.parseLong(dayInMillis)));
    }

}
