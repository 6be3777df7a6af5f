/*
 * Gathers unrelated app helpers behind one shared instance: relative and display date strings
 * built from server timestamps and the device clock, view-count abbreviation, artist-name joining,
 * screen and country lookups, country data read from a bundled JSON asset, and circular image
 * loading with an optional ring border. Most methods catch every exception, log it through
 * AppDataLog and fall back to an empty string, null or an empty list, so callers should treat an
 * empty result as failure. The two extension functions are members, so they can only be called
 * with Helper in scope. loadCircularImage calls createBitmapWithBorder only after Glide has
 * already circle-cropped the bitmap.
 */
package com.prisalor.maestrosmusic.redesign.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.model.Country
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget

import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

/**
 * The private constructor and the eager companion instance make this one shared object; Kotlin
 * callers read instance, Java callers can use getInstance() or the static field.
 */
class Helper private constructor() {

    companion object {
        @JvmField val instance: Helper = Helper()
        @JvmStatic fun getInstance() = instance
    }

    /**
     * Only the log lines in userCountry use this tag.
     */
    private val TAG = Helper::class.java.simpleName

    /**
     * Returns a new bitmap, enlarged by borderSize on every side, that holds the image clipped to
     * a circle whose radius is half its shorter side, with a ring of borderColor drawn on the
     * circle edge; the receiver is left unchanged. Example: a 100x80 bitmap with border 4 gives a
     * 108x88 output, radius 40, centred at (54, 44). Returns null, after logging, if anything
     * throws.
     */
    fun Bitmap.createBitmapWithBorder(
        borderSize: Float,
        borderColor: Int = Color.WHITE
    ): Bitmap? {
        try {
            val outputWidth = this.width + (borderSize * 2).toInt()
            val outputHeight = this.height + (borderSize * 2).toInt()
            val centerX = this.width / 2
            val centerY = this.height / 2
            val radius = Math.min(centerX, centerY).toFloat()
            val circleX = centerX + borderSize
            val circleY = centerY + borderSize
            val output = Bitmap.createBitmap(
                outputWidth,
                outputHeight,
                Bitmap.Config.ARGB_8888
            )
            val paint = Paint()
            val canvas = Canvas(output)
            // Clearing to transparent keeps everything outside the circle see-through.
            canvas.drawARGB(0, 0, 0, 0)
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            canvas.drawCircle(circleX, circleY, radius, paint)
            // SRC_IN keeps the bitmap's pixels only where the filled circle was just drawn, which
            // is what clips the image, so the circle must be drawn before the bitmap.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(this, borderSize, borderSize, paint)
            // The xfermode is cleared so the ring paints normally; the stroke is centred on the
            // radius, so half its width covers the image edge and half falls in the added margin.
            paint.xfermode = null
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderSize
            canvas.drawCircle(circleX, circleY, radius, paint)
            return output
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    /**
     * Turns a UTC timestamp into a relative label by comparing it with the current instant. Days
     * take priority over hours, and hours over leftover minutes, so 90 minutes ago gives '1 Hour
     * ago', 26 hours ago gives '1 Day ago', and under one minute gives 'Just now'. A future
     * timestamp produces negative counts that match no branch, so the result is the empty string,
     * the same as when parsing fails.
     */
    fun dateDifference(date_in: String): String? {
        var txtTimeDiff = ""
        try {
            // 'Z' is quoted, so it is matched as literal text, and the formatter's zone is set to
            // UTC so the time is read as UTC.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = df.parse(date_in)
            val c = Calendar.getInstance()
            // The current time goes through the same formatter and back, so both instants are read
            // in the same way before they are subtracted.
            val cTime = df.parse(df.format(c.time))
            val diff = cTime.time - date.time
            val seconds = diff / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val hourinMin = hours * 60
            // These are the minutes left over after whole hours; for example, 135 minutes gives
            // hours 2 and totalMinute 15. It only decides the label when hours is zero.
            val totalMinute = minutes - hourinMin
            if (days == 0L && hours == 0L && totalMinute == 0L) {
                txtTimeDiff = "Just now"
            } else if (days > 1) {
                txtTimeDiff = days.toString() + " Days ago"
            } else if (days == 1L) {
                txtTimeDiff = days.toString() + " Day ago"
            } else if (hours == 1L) {
                txtTimeDiff = hours.toString() + " Hour ago"
            } else if (hours > 1) {
                txtTimeDiff = hours.toString() + " Hours ago"
            } else if (totalMinute == 1L) {
                txtTimeDiff = totalMinute.toString() + " Minute ago"
            } else if (totalMinute > 1) {
                txtTimeDiff = totalMinute.toString() + " Minutes ago"
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return txtTimeDiff
    }

    /**
     * Re-renders a yyyy-MM-dd date as abbreviated month, day and year in the device locale;
     * returns the empty string if parsing fails.
     */
    fun expDateDisplayFormat(date_in: String): String {
        var txtTimeDiff = ""
        try {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = df.parse(date_in)
            val supDf = SimpleDateFormat("MMM dd yyyy", Locale.getDefault())
            txtTimeDiff = supDf.format(date)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return txtTimeDiff
    }

    /**
     * Joins artist names with ', ' by appending the separator after each name and trimming the
     * last one. Null or an empty list gives the empty string. Example: [A, B] builds 'A, B, ' and
     * returns 'A, B'.
     */
    fun extractArtistNameFromSong(artists: List<String>?): String {
        var artistName = ""
        try {
            if (artists != null) for (s in artists) {
                artistName = artistName + s
                artistName = "$artistName, "
            }
            artistName = if (artistName.endsWith(", ")) artistName.substring(0, artistName.length - 2) else artistName
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return artistName
    }

    /**
     * Formats the timestamp as day, abbreviated month and year. Unlike dateDifference, this
     * formatter keeps the device's default zone, so the literal 'Z' is matched but the time is
     * read in local time.
     */
    fun extractLiveProgramDate(date_in: String): String {
        var txtTimeDiff = ""
        try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val date = df.parse(date_in)
            val supDf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            txtTimeDiff = supDf.format(date)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return txtTimeDiff
    }

    /**
     * Drops trailing digits by repeated division, so 34567 becomes 3. Values from 0 to 9, and any
     * negative number, are returned unchanged.
     */
    fun firstDigit(number: Int): Int {
        var number = number
        while (number >= 10) {
            number /= 10
        }
        return number
    }

    /**
     * Logs a base64 SHA digest of each of this app's signing certificates under the 'KeyHash:'
     * tag. It returns nothing and stays silent if the package or algorithm lookup fails.
     */
    fun getFBHashKey() {
        try {
            val info = ApplicationCallBack.getInstance().getPackageManager().getPackageInfo(ApplicationCallBack.getInstance().getPackageName(), PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    /**
     * Returns [width, usable height] in pixels. The usable height subtracts the theme's action bar
     * height and the system status bar height, and either one counts as 0 if it cannot be
     * resolved.
     */
    fun getScreenSize(context: Context): IntArray {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val tv = TypedValue()
        var actionBarHeight = 0
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        // Get the height of the system status bar
        var statusBarHeight = 0
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return intArrayOf(screenWidth, screenHeight - actionBarHeight - statusBarHeight)
    }

    /**
     * Today's date on the device clock, as abbreviated month, day, a comma and the year, with no
     * space after the comma; the empty string on failure.
     */
    val todayDate: String get() {
        var todayDate = ""
        try {
            val dateFormat = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
            val cal = Calendar.getInstance()
            todayDate = dateFormat.format(cal.time)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return todayDate
    }


    /**
     * A two-letter lower-case country code that prefers the SIM's country and falls back to the
     * network's country only on non-CDMA phones. It is null if neither gives a two-letter code or
     * if anything throws.
     */
    val userCountry: String? get() {
        var country: String? = null
        try {
            val tm = ApplicationCallBack.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            val networkCountry = tm.networkCountryIso
            AppDataLog.TLog(TAG, "Country Code Based on Sim=$simCountry", AppDataLog.NLOG_i)
            AppDataLog.TLog(TAG, "Country Code Based on Network=$networkCountry", AppDataLog.NLOG_i)
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                country = simCountry.lowercase(Locale.getDefault())
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    country = networkCountry.lowercase(Locale.getDefault())
                }
            }
        } catch (e: Exception) {
        }
        return country
    }

    /**
     * Formats the timestamp as day, abbreviated month and year, but returns 'Yesterday' when that
     * string equals the one for one day before now; a timestamp from today still comes back as its
     * date. The comparison works on formatted day strings, so the time of day plays no part.
     */
    fun liveProgramDateDifference(date_in: String): String? {
        var txtTimeDiff = ""
        try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val date = df.parse(date_in)
            val supDf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formattedDate = supDf.format(date)
            val c = Calendar.getInstance()
            supDf.format(c.time)
            val previousDayCal = Calendar.getInstance()
            // Calendar.add rolls over month and year boundaries, so on the first day of a year
            // this lands on the last day of the previous year.
            previousDayCal.add(Calendar.DAY_OF_YEAR, -1)
            val formattedDateYesterday = supDf.format(previousDayCal.time)
            txtTimeDiff = if (formattedDateYesterday == formattedDate) {
                "Yesterday"
            } else {
                formattedDate
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return txtTimeDiff
    }

    /**
     * Common function to load circular image.
     */
    public fun <T> ImageView.loadCircularImage(model: T, borderSize: Float = 0f, borderColor: Int = Color.WHITE) {
        // Glide delivers an already circle-cropped bitmap. The custom target then wraps it in a
        // circular RoundedBitmapDrawable and adds a ring through createBitmapWithBorder only when
        // borderSize is positive.
        Glide.with(context)
            .asBitmap()
            .load(model)
            .apply(RequestOptions.circleCropTransform())
            .into(object : BitmapImageViewTarget(this) {
                override fun setResource(resource: Bitmap?) {
                    val imageView = this@loadCircularImage
                    imageView.setImageDrawable(
                        resource?.let {
                            RoundedBitmapDrawableFactory.create(
                                imageView.resources,
                                if (borderSize > 0)
                                    it.createBitmapWithBorder(borderSize, borderColor)
                                else
                                    it
                            ).apply { setCircular(true) }
                        }
                    )
                }
            })
    }

    /**
     * Abbreviates a view count in the Indian system with one truncated decimal: K for thousands, L
     * for lakhs, C for crores. Below 1000, including negative values, the raw number is used.
     * Examples: 2500 gives '2.5K Views', 1050 gives '1K Views' and 1234567 gives '12.3L Views'.
     */
    fun numberFormatInCrore(value: Int): String {
        var formattedValue = ""
        if (value < 1000) {
            formattedValue = "$value Views"
        } else if (value > 9999999) {
            val crore: Int = value / 10000000
            val remaining: Int = value % 10000000
            // This check makes remaining a full seven-digit value, so its first digit is the
            // tenths place. Below it the tenths digit would be 0, and the decimal is dropped.
            // Example: 25000000 gives crore 2 and remaining 5000000, so '2.5C Views'.
            if (remaining >= 1000000) {
                formattedValue = crore.toString() + "."
                formattedValue += firstDigit(remaining)
                formattedValue += "C Views"
            } else {
                formattedValue = crore.toString() + "C Views"
            }
        } else if (value > 99999) {
            val lakhs: Int = value / 100000
            val remaining: Int = value % 100000
            if (remaining >= 10000) {
                formattedValue = lakhs.toString() + "."
                formattedValue += firstDigit(remaining)
                formattedValue += "L Views"
            } else {
                formattedValue = lakhs.toString() + "L Views"
            }
        } else {
            val thousand: Int = value / 1000
            val remaining: Int = value % 1000
            if (remaining >= 100) {
                formattedValue = thousand.toString() + "."
                formattedValue += firstDigit(remaining)
                formattedValue += "K Views"
            } else {
                formattedValue = thousand.toString() + "K Views"
            }
        }
        return formattedValue
    }


    /**
     * Builds the country list from the bundled country-codes.json array, where each element must
     * carry e164_cc, iso2_cc, example and display_name as strings. mobileNumberLength is simply
     * the character count of the example number. If an element is malformed, the exception is
     * logged and the entries parsed before it are still returned.
     */
    fun parseCountryCode(): ArrayList<Country> {
        val countryList: ArrayList<Country> = ArrayList<Country>()
        try {
            val ASSET_FILE_PATH = "country-codes.json"
            val manager: AssetManager = ApplicationCallBack.getInstance().assets
            val open: InputStream = manager.open(ASSET_FILE_PATH)
            val file = ByteArray(open.available())
            open.read(file)
            open.close()
            val charset: Charset = Charset.forName("UTF-8")
            val CountryData = String(file, charset)
            val jsonArray = JSONArray(CountryData)
            var country: Country
            for (i in 0 until jsonArray.length()) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                country = Country()
                country.countryCode = jsonObject.getString("e164_cc")
                country.isoCode = jsonObject.getString("iso2_cc")
                val mobileNumberStructure = jsonObject.getString("example")
                val displayName = jsonObject.getString("display_name")
                country.displayName = displayName
                country.mobileNumberLength = mobileNumberStructure.length
                countryList.add(country)
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
        return countryList
    }

}
