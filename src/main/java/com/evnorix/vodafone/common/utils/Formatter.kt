/*
 * Turns amounts, data sizes, dates, durations, distances, phone numbers and addresses into display
 * text. Numbers go through shared DecimalFormat instances that use a comma decimal separator and
 * non-breaking-space grouping. A value is joined to its unit label by formatValueWithUnit, and
 * getUnitString resolves the label from Android string or plural resources for each
 * UnitOfMeasurementJson. Dates go through SimpleDateFormat and Joda-Time formatters held as fields
 * of the singleton. Many entry points return "" or null for null input instead of throwing.
 */
package com.evnorix.vodafone.common.utils

import android.content.Context
import android.graphics.Typeface
import android.location.Address
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import app.mobile.core.common.localization.Localization
import com.google.common.base.Splitter
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToLong
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat

object Formatter {

    /**
     * A non-breaking space, so a number and its unit or digit groups are not split across lines.
     */
    const val HARD_SPACE = '\u00A0'

    /**
     * Rounded fractional amounts always show two decimals, and whole amounts show none, e.g. 12.5
     * gives "12,50" and 12.0 gives "12".
     */
    private fun getAmountFormat(amount: Double): DecimalFormat {
        return if (amount.rem(1) != 0.toDouble()) AMOUNT_FORMAT_ALWAYS_DECIMAL else AMOUNT_FORMAT
    }

    /**
     * Anchored at the start and able to match nothing, so find() always succeeds. It keeps at most
     * six integer digits and two decimals, e.g. "1234567" gives "123456" and "12.345" gives
     * "12.34".
     */
    val DOUBLE_START_PATTERN = Pattern.compile("^(\\d{0,6}([.,]\\d{0,2})?)")

    /**
     * Shared by every DecimalFormat here, so all of them print a comma before decimals and a hard
     * space between thousands.
     */
    private val SYMBOLS = object : DecimalFormatSymbols() {
        init {
            decimalSeparator = ','
            groupingSeparator = HARD_SPACE
        }
    }

    /**
     * Fixed two decimals with a leading minus for negatives, e.g. -1234.5 gives "-1 234,50".
     */
    private val AMOUNT_FORMAT_ALWAYS_DECIMAL = object : DecimalFormat("#,##0.00;-#,##0.00") {
        init {
            decimalFormatSymbols = SYMBOLS
        }
    }

    /**
     * Up to two decimals with trailing zeros dropped, e.g. 1234.50 gives "1 234,5".
     */
    private val AMOUNT_FORMAT = object : DecimalFormat("#,##0.##;-#,##0.##") {
        init {
            decimalFormatSymbols = SYMBOLS
        }
    }

    /**
     * Rounds to cents first, so getAmountFormat sees the rounded value. For example 3.999 becomes
     * 400 cents, then 4.0, and prints as "4" rather than "4,00".
     */
    fun formatAmount(amount: Double?): String {
        if (amount == null) return ""

        var formattedAmount = 0.0

        try {
            formattedAmount = (amount * 100).roundToLong() / 100.0
        } catch (e: Exception) {
            // rounding fails for NaN, the amount then stays zero
        }

        return getAmountFormat(formattedAmount).format(formattedAmount)
    }

    fun formatAmountWithCZK(ctx: Context, amount: Double?): String {
        return formatAmountWithUnit(amount, getUnitString(ctx, UnitOfMeasurementJson.CZK))
    }

    fun formatAmountWithCZKTruncateDecimals(ctx: Context, amount: Double?): String {
        return formatAmountWithUnitTruncateDecimals(amount, getUnitString(ctx, UnitOfMeasurementJson.CZK))
    }

    /**
     * The period is appended after " / " only when it is non-null. For example, duration 3 with
     * MONTH gives "<amount> <CZK label> / 3 <months plural>", while duration 1 gives just the
     * plural word for 1.
     */
    fun formatAmountWithPeriod(ctx: Context, amount: Double?, duration: Int, period: UnitOfMeasurementJson?): String {
        if (amount == null) return ""

        val result = formatAmountWithCZK(ctx, amount)
        if (period != null) {
            return "$result / ${formatPeriod(ctx, duration, period)}"
        }

        return result
    }

    /**
     * formatPeriod returns null for a null period, in which case only the styled amount is
     * produced.
     */
    fun formatAmountWithPeriodStyle(ctx: Context, amount: Double?, duration: Int, period: UnitOfMeasurementJson?): CharSequence {
        return formatAmountWithValueStyle(ctx, amount, formatPeriod(ctx, duration, period))
    }

    fun formatAmountWithUnit(amount: Double?, unit: String): String {
        if (amount == null) return ""
        return formatValueWithUnit(formatAmount(amount), unit)
    }

    fun formatAmountWithUnit(ctx: Context, amount: Double?, unit: UnitOfMeasurementJson?): String {
        return formatValueWithUnit(formatAmount(amount), getUnitString(ctx, unit))
    }

    /**
     * %.0f rounds to a whole number with no grouping separator, unlike formatAmount, e.g. 1234.6
     * gives "1235".
     */
    fun formatAmountWithUnitRound(amount: Double?, unit: String): String {
        if (amount == null) return ""

        return formatValueWithUnit(String.format("%.0f", amount), unit)
    }

    fun formatAmountWithUnitRound(ctx: Context, amount: Double?): String {
        return formatAmountWithUnitRound(amount, getUnitString(ctx, UnitOfMeasurementJson.CZK))
    }

    /**
     * floor moves toward negative infinity, so 2.9 gives 2 and -2.5 gives -3. Kotlin's toInt
     * clamps values outside the Int range.
     */
    fun formatAmountWithUnitTruncateDecimals(amount: Double?, unit: String): String {
        if (amount == null) return ""
        val truncated = Math.floor(amount).toInt()
        return formatValueWithUnit(truncated.toString(), unit)
    }

    /**
     * The amount is bold and sized by text_20. When a value is present, a new line with "/"
     * follows, and the value is sized at 16dp.
     */
    fun formatAmountWithValueStyle(ctx: Context, amount: Double?, value: String?): CharSequence {
        if (amount == null) return ""
        val ssb = SpannableStringBuilderCompat()
        val amountStr = Formatter.formatAmountWithCZK(ctx, amount)
        ssb.append(amountStr, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets 0 to amountStr.length cover only the amount because it is the first text
        // appended.
        ssb.setSpan(AbsoluteSizeSpan(ctx.resources.getDimensionPixelSize(R.dimen.text_20)), 0, amountStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (value != null) {
            ssb.append("\n/").append(value, AbsoluteSizeSpan(Converter.dp2Px(ctx, 16f)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }

    /**
     * One decimal at most, e.g. 1536.27 gives "1 536,3".
     */
    private val DATA_SIZE_FORMAT = object : DecimalFormat("#,##0.#;-#,##0.#") {
        init {
            decimalFormatSymbols = SYMBOLS
        }
    }

    fun formatDataSize(size: Double?): String {
        if (size == null) return ""
        return DATA_SIZE_FORMAT.format(size)
    }

    /**
     * The plural quantity is the size truncated to Int, e.g. 1.9 uses quantity 1. GB and MB labels
     * ignore the quantity.
     */
    fun formatDataSize(ctx: Context, size: Double?, unit: UnitOfMeasurementJson?): String {
        if (size == null) return ""

        if (unit != null) {
            return formatValueWithUnit(formatDataSize(size), getUnitString(ctx, size.toInt(), unit))
        }

        return formatDataSize(size)
    }

    /**
     * Splits on single spaces, so repeated spaces survive as empty tokens. Only the first
     * character of each word changes case.
     */
    fun capitalizeWords(input: String): String {
        return input.split(" ").joinToString(" ") {
            it.capitalize()
        }
    }

    /**
     * The formatters without an explicit locale use the default locale. The English and Czech
     * variants fix the month-name language.
     */
    private val dateFormat = SimpleDateFormat("d. M. yyyy")
    private val dateYearFormat = SimpleDateFormat("yyyy")
    private val dateMonthYearFormatEnglish = SimpleDateFormat("d. MMMM yyyy", Locale.ENGLISH)
    private val dateMonthFormatEnglish = SimpleDateFormat("d. MMMM", Locale.ENGLISH)
    private val dateMonthYearFormatCzech = SimpleDateFormat("d. MMMM yyyy", Locale("cs"))
    private val dateMonthFormatCzech = SimpleDateFormat("d. MMMM", Locale("cs"))
    private val dateTimeFormat = SimpleDateFormat("dd. MM. yyyy HH:mm")
    private val dateMonthTimeFormatCzech = SimpleDateFormat("d. MMMM yyyy, HH:mm", Locale("cs"))
    private val dateMonthTimeFormatEnglish = SimpleDateFormat("d. MMMM yyyy, HH:mm", Locale.ENGLISH)
    private val simpleDateFormat = SimpleDateFormat("d. M.")
    private val timeFormat = SimpleDateFormat("HH:mm")

    fun formatDate(date: Calendar?): String? {
        if (date == null) return null
        // Any date whose year is 2099 is shown as the localized unlimited-validity text instead of
        // a date.
        if (dateYearFormat.format(date.time) == "2099") {
            return Localization.getText("contracts.valid.for.unlimited")
        }
        return dateFormat.format(date.time)
    }

    fun formatDate(date: Date?): String? {
        if (date == null) return null
        if (dateYearFormat.format(date) == "2099") {
            return Localization.getText("contracts.valid.for.unlimited")
        }
        return dateFormat.format(date)
    }

    fun formatDateTime(date: Date?): String? {
        return if (date == null) null else dateTimeFormat.format(date)
    }

    /**
     * Below 1000 it prints whole metres, and above that kilometres with one decimal. %.0f rounds,
     * so 999.6 prints as "1000 m". Negative input gives "".
     */
    fun formatDistance(distance: Double): String {
        if (distance < 0) return ""
        if (distance < 1000) return String.format("%.0f m", distance)
        return String.format("%.1f km", distance / 1000.0)
    }

    /**
     * A null percentage gives just " %" because formatAmount returns "".
     */
    fun formatPercentage(percentage: Double?): String? {
        return formatAmount(percentage) + " %"
    }

    /**
     * The count is prefixed, with a plain space, only when duration is above 1. Otherwise only the
     * plural form for that quantity is returned.
     */
    fun formatPeriod(ctx: Context, duration: Int, period: UnitOfMeasurementJson?): String? {
        if (period == null) return null
        return getUnitString(ctx, duration, period).let { if (duration > 1) "$duration $it" else it }
    }

    /**
     * Adjective-style labels exist only for DAY, MONTH and WEEK, and any other unit yields null.
     */
    fun formatPeriod(ctx: Context, period: UnitOfMeasurementJson?): String? {
        if (period == null) return null
        return getPeriodString(ctx, period)
    }

    fun formatPhoneNumber(number: String?): String {
        if (number == null || number.isEmpty()) return ""

        // Short input is cut into groups of three, e.g. "12345678" gives "123 456 78".
        if (number.length < 9) return TextUtils.join(" ", Splitter.fixedLength(3).split(number))

        // The whole string must be an optional three-digit prefix, which may start with "+",
        // followed by exactly nine digits. The prefix is dropped, so "+420123456789" gives "123
        // 456 789". Input that does not match is returned unchanged.
        val matcher = Pattern.compile("^(\\+?\\d{3})?(\\d{9})").matcher(number)

        return if(matcher.matches()) {
            String.format("%s %s %s", matcher.group(2).substring(0, 3), matcher.group(2).substring(3, 6),matcher.group(2).substring(6, 9))
        } else number
    }

    fun formatPhoneNumberWithCountryCode(number: String?): String {
        if (number == null || number.isEmpty()) return ""

        if (number.length < 9) return number

        // Exactly nine characters get "+420" prepended, so "123456789" gives "+420 123 456 789".
        // Input that does not match afterwards is returned with that prefix still attached.
        val newNumber = if (number.length == 9) "+420$number" else number

        val matcher = Pattern.compile("^(\\+?\\d{3})?(\\d{9})").matcher(newNumber)
        var formattedNumber = newNumber

        if (matcher.matches()) {
            formattedNumber = String.format("%s %s %s", matcher.group(2).substring(0, 3), matcher.group(2).substring(3, 6), matcher.group(2).substring(6, 9))
            // Group 1 is null when the optional prefix did not take part in the match, and then
            // only the nine grouped digits remain.
            matcher.group(1)?.let {
                formattedNumber = String.format("%s %s", it, formattedNumber)
            }
        }

        return formattedNumber
    }

    /**
     * Removes formatting first, then reparses and reformats. For example "1234.5" gives "1 234,50
     * <CZK label>". Empty input stays empty.
     */
    fun formatRechargeAmount(context: Context, inputAmount: CharSequence?): CharSequence? {
        val amount = removeAmountFormatting(inputAmount)

        if (amount.isNullOrEmpty()) {
            return amount
        } else {
            return try {
                val amountDouble = java.lang.Double.parseDouble(amount.toString())
                formatAmountWithCZK(context, amountDouble)
            } catch (e: NumberFormatException) {
                ""
            }

        }

    }

    /**
     * Whitespace and all commas are removed before matching, so only a dot can act as decimal
     * separator afterwards. Text with no leading digits gives "", and "12." keeps its trailing
     * dot.
     */
    fun removeAmountFormatting(input: CharSequence?): CharSequence? {
        if (input.isNullOrEmpty()) return input

        val inputString = input.toString()
        val removeSpace = inputString.replace("\\s".toRegex(), "")
        val removeComma = removeSpace.replace(",".toRegex(), "")

        val matcher = DOUBLE_START_PATTERN.matcher(removeComma)
        if (matcher.find()) {
            return matcher.group(1)
        }

        return ""
    }

    fun formatShortDate(dateTime: DateTime?): String? {
        if (dateTime == null) return null
        // Joda "d. M." prints day and month without leading zeros, e.g. "5. 3.".
        return dateTime.toString(shortDateTimeFormatter)
    }

    fun formatSimpleDate(date: Date?): String? {
        if (date == null) return null
        return simpleDateFormat.format(date)
    }

    /**
     * DateFormat.format takes a Number as epoch milliseconds in the default time zone.
     */
    fun formatTime(timeInMillis: Long): String {
        return timeFormat.format(timeInMillis)
    }

    fun formatTime(calendar: Calendar?): String? {
        return if (calendar == null) null else timeFormat.format(calendar.time)
    }

    /**
     * Splits seconds into parts and skips zero parts, e.g. 3725 gives "1h 2m 5s" and 3600 gives
     * "1h". Zero gives "0s", and negative input appends nothing and returns "".
     */
    fun formatTimeWithUnits(totalSecs: Int): String {
        val hours = totalSecs / 3600
        val minutes = (totalSecs % 3600) / 60
        val seconds = totalSecs % 60

        val builder = StringBuilder()

        if (hours > 0) {
            builder.append(hours).append("h ")
        }

        if (minutes > 0) {
            builder.append(minutes).append("m ")
        }

        if (seconds > 0 || totalSecs == 0) {
            builder.append(seconds).append("s")
        }

        // Trimming removes the trailing space left by "h " or "m " when seconds are omitted.
        return builder.toString().trim { it <= ' ' }
    }

    /**
     * Same split as formatTimeWithUnits, but parts are joined by ", " and use localized plural
     * units chosen by each part's count.
     */
    fun formatTimeWithUnitsLong(context: Context, totalSecs: Int): String {
        val hours = totalSecs / 3600
        val minutes = (totalSecs % 3600) / 60
        val seconds = totalSecs % 60

        val builder = StringBuilder()

        if (hours > 0) {
            builder.append(formatValueWithUnit(context, hours, UnitOfMeasurementJson.HOUR))
        }

        if (minutes > 0) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(formatValueWithUnit(context, minutes, UnitOfMeasurementJson.MIN))
        }

        if (seconds > 0 || totalSecs == 0) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(formatValueWithUnit(context, seconds, UnitOfMeasurementJson.SEC))
        }

        return builder.toString().trim { it <= ' ' }
    }

    fun formatValueWithUnit(value: String, unit: String): String {
        return value + HARD_SPACE + unit
    }

    /**
     * The value also serves as the plural quantity, so 1 and 5 can pick different word forms.
     */
    fun formatValueWithUnit(context: Context, value: Int, unit: UnitOfMeasurementJson?): String {
        return formatValueWithUnit(value.toString(), getUnitString(context, value, unit))
    }

    /**
     * With a positive total, used and total are both shown. Otherwise only used is shown. Sizes
     * use one decimal, and the unit label uses quantity 1.
     */
    fun formatUsage(ctx: Context, used: Double, total: Double, unit: UnitOfMeasurementJson?): String {
        if (total > 0) {
            return ctx.getString(R.string.usage, formatDataSize(used), formatDataSize(total), getUnitString(ctx, unit))
        } else {
            return ctx.getString(R.string.usage_no_total, formatDataSize(used), getUnitString(ctx, unit))
        }
    }

    fun formatDateMonth(date: Date?, isInCzech: Boolean?): String? {
        if (date == null) return null

        // A null flag is treated like false, giving English month names.
        if (isInCzech == true) return dateMonthYearFormatCzech.format(date)

        return dateMonthYearFormatEnglish.format(date)
    }

    fun formatDateMonthTime(date: Date?, isInCzech: Boolean): String? {
        if (date == null) return null

        if (isInCzech) return dateMonthTimeFormatCzech.format(date)

        return dateMonthTimeFormatEnglish.format(date)
    }

    fun formatDateMonthWithoutYear(date: Date?, isInCzech: Boolean): String? {
        if (date == null) return null

        if (isInCzech) return dateMonthFormatCzech.format(date)

        return dateMonthFormatEnglish.format(date)
    }

    fun formatDateRangeMonth(start: Date?, end: Date?, isInCzech: Boolean): String {
        // A null date is passed to %s as null and prints as "null".
        return String.format("%s - %s", formatDateMonthWithoutYear(start, isInCzech), formatDateMonth(end, isInCzech))
    }

    fun formatDateRange(start: Date?, end: Date?): String {
        return String.format("%s - %s", formatDate(start), formatDate(end))
    }

    /**
     * The days are counted back from now in the Europe/Prague zone and split into years, months
     * and days without weeks. The same totalDays can therefore split differently depending on the
     * current date. Zero gives "0" with the day plural, and negative input yields "".
     */
    fun formatDatePeriod(context: Context, totalDays: Int): String {
        val timeZone = DateTimeZone.forID("Europe/Prague")
        val today = DateTime.now(timeZone)
        val period = Period(today.minusDays(totalDays), today, PeriodType.yearMonthDay())

        val builder = StringBuilder()

        if (period.years > 0) {
            builder.append(formatValueWithUnit(context, period.years, UnitOfMeasurementJson.YEAR))
        }

        if (period.months > 0) {
            if(builder.isNotEmpty()) builder.append(", ")
            builder.append(formatValueWithUnit(context, period.months, UnitOfMeasurementJson.MONTH))
        }

        if (period.days > 0 || totalDays == 0) {
            if(builder.isNotEmpty()) builder.append(", ")
            builder.append(formatValueWithUnit(context, period.days, UnitOfMeasurementJson.DAY))
        }

        return builder.toString().trim { it <= ' ' }
    }

    private val dateMonthYearDateTimeFormatterEnglish = DateTimeFormat.forPattern("d. MMMM yyyy").withLocale(Locale.ENGLISH)
    private val dateMonthYearDateTimeFormatterCzech = DateTimeFormat.forPattern("d. MMMM yyyy").withLocale(Locale("cs"))
    private val dateMonthDateTimeFormatterCzech = DateTimeFormat.forPattern("d. MMMM").withLocale(Locale("cs"))
    private val dateMonthDateTimeFormatterEnglish = DateTimeFormat.forPattern("d. MMMM").withLocale(Locale.ENGLISH)
    private val dateDateTimeFormatter = DateTimeFormat.forPattern("dd. MM. yyyy")
    private val shortDateTimeFormatter = DateTimeFormat.forPattern("d. M.")

    fun formatDate(date: DateTime?): String? {
        if (date == null) return null
        return date.toString(dateDateTimeFormatter)
    }

    fun formatDateMonth(dateTime: DateTime?, isInCzech: Boolean): String? {
        dateTime ?: return null
        val formatter = if (isInCzech) dateMonthYearDateTimeFormatterCzech else dateMonthYearDateTimeFormatterEnglish
        return dateTime.toString(formatter)
    }

    fun formatDateMonthWithoutYear(dateTime: DateTime?, isInCzech: Boolean): String? {
        dateTime ?: return null
        val formatter = if (isInCzech) dateMonthDateTimeFormatterCzech else dateMonthDateTimeFormatterEnglish
        return dateTime.toString(formatter)
    }

    /**
     * Same layout as the Date overload, using the Joda formatters above.
     */
    fun formatDateRangeMonth(start: DateTime?, end: DateTime?, isInCzech: Boolean): String {
        return String.format("%s - %s", formatDateMonthWithoutYear(start, isInCzech), formatDateMonth(end, isInCzech))
    }

    /**
     * First address line, a new line, then the postal code and locality when present. Trimming
     * drops the trailing new line when both are missing.
     */
    fun formatAddress(address: Address): String {
        var result = address.getAddressLine(0) + "\n"

        if (address.postalCode != null) {
            result += address.postalCode + " "
        }

        if (address.locality != null) {
            result += address.locality
        }

        return result.trim { it <= ' ' }
    }

    fun getNumeralString(ctx: Context, number: Int): String {
        val numerals = ctx.resources.getStringArray(R.array.common_numeral)
        // Numbers outside the array range fall back to "<n>x", e.g. 15 gives "15x" when the array
        // has fewer entries.
        return if (number < 0 || number >= numerals.size) "${number}x" else numerals[number]
    }

    fun getPeriodString(ctx: Context, period: UnitOfMeasurementJson?): String? {
        when (period) {
            UnitOfMeasurementJson.DAY -> return ctx.getString(R.string.common_daily)
            UnitOfMeasurementJson.MONTH -> return ctx.getString(R.string.common_monthly)
            UnitOfMeasurementJson.WEEK -> return ctx.getString(R.string.common_weakly)
            else -> return null
        }
    }

    /**
     * Quantity 1 selects the singular plural form.
     */
    fun getUnitString(ctx: Context, unit: UnitOfMeasurementJson?): String {
        return getUnitString(ctx, 1, unit)
    }

    /**
     * Time units pick a plural form by quantity under the locale's plural rules. CZK, PC/SMS, MMS,
     * GB and MB use fixed labels, and PC and SMS share one. Any other unit falls back to its enum
     * name, and null gives "".
     */
    fun getUnitString(ctx: Context, quantity: Int, unit: UnitOfMeasurementJson?): String {
        when (unit) {
            UnitOfMeasurementJson.DAY -> return ctx.resources.getQuantityString(R.plurals.common_day_plural, quantity)
            UnitOfMeasurementJson.MONTH -> return ctx.resources.getQuantityString(R.plurals.common_month_plural, quantity)
            UnitOfMeasurementJson.WEEK -> return ctx.resources.getQuantityString(R.plurals.common_week_plural, quantity)
            UnitOfMeasurementJson.YEAR -> return ctx.resources.getQuantityString(R.plurals.common_year_plural, quantity)
            UnitOfMeasurementJson.HOUR -> return ctx.resources.getQuantityString(R.plurals.common_hour_plural, quantity)
            UnitOfMeasurementJson.MIN -> return ctx.resources.getQuantityString(R.plurals.common_minute_plural, quantity)
            UnitOfMeasurementJson.SEC -> return ctx.resources.getQuantityString(R.plurals.common_second_plural, quantity)
            UnitOfMeasurementJson.CZK -> return ctx.getString(R.string.currency_cze)
            UnitOfMeasurementJson.PC, UnitOfMeasurementJson.SMS -> return ctx.getString(R.string.lbl_sms)
            UnitOfMeasurementJson.MMS -> return ctx.getString(R.string.lbl_mms)
            UnitOfMeasurementJson.GB -> return ctx.getString(R.string.lbl_gigabyte)
            UnitOfMeasurementJson.MB -> return ctx.getString(R.string.lbl_megabyte)
            else -> return unit?.name ?: ""
        }
    }
}
