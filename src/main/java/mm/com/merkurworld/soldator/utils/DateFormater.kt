/*
 * Parses server date strings with SimpleDateFormat in the default locale and time zone. It either
 * checks them against the current time or reformats them. Parse failures throw ParseException.
 */
package mm.com.merkurworld.soldator.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/*
*
* date format is expected as follow  = yyyy-MM-dd
* the output should be  yyyy-MM-dd / HH:mm:ss
*
* */
fun convertServerDateForContract(date: String): String {
    // The input has no time part, so the parsed time is midnight and the result always ends in " /
    // 00:00:00".
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val mailDate = Calendar.getInstance()
    val serverDate = serverDateFormat.parse(date)
    mailDate.time = serverDate!!
    return getParsedDate(mailDate)
}

fun dateExpired(date: String): Boolean {
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val serverDate = serverDateFormat.parse(date)
    // The parsed date is midnight at the start of that day, so a date equal to today already
    // counts as expired.
    return !serverDate!!.after(Date())

}

fun String?.toNewDate(isSouthTyrol: Boolean): String? {
    if (this == null) return null

    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")

    val southTyrolFormat = SimpleDateFormat("dd.MM.yyyy")
    // Differs from the South Tyrol pattern only by the trailing dot.
    val otherCountriesFormat = SimpleDateFormat("dd.MM.yyyy.")

    val serverDate = serverDateFormat.parse(this)

    return if (isSouthTyrol) {
        southTyrolFormat.format(serverDate)
    } else {
        otherCountriesFormat.format(serverDate)
    }
}

fun convertServerDateForMailbox(date: String): String {
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val mailDate = Calendar.getInstance()
    val serverDate = serverDateFormat.parse(date)
    mailDate.time = serverDate!!

    return getParsedDate(mailDate)
}

fun getParsedDate(calendar: Calendar): String {
    val _day = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar months are zero-based, so index 4 becomes month 05.
    val _month = calendar.get(Calendar.MONTH) + 1
    val _year = calendar.get(Calendar.YEAR)

    val _hour = calendar.get(Calendar.HOUR_OF_DAY)
    val _min = calendar.get(Calendar.MINUTE)
    val _sec = calendar.get(Calendar.SECOND)

    val day = "%02d".format(_day)
    val month = "%02d".format(_month)
    val hour = "%02d".format(_hour)
    val min = "%02d".format(_min)
    val sec = "%02d".format(_sec)

    // Only the year is left unpadded. Example: day 7, month index 4, 9:05:03 gives "<year>-05-07 /
    // 09:05:03".
    return "$_year-$month-$day / $hour:$min:$sec"
}
