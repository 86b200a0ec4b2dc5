package com.teltalix.sneakerr.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * True for an empty array, since all holds when there is nothing to check.
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/**
 * For example, 16 dp at a density of 2.0 gives 32 px.
 */
fun Context.convertDpToPixel(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Null when there is no active network.
 */
@Suppress("DEPRECATION")
fun isConnectedToWifi(context: Context): Boolean? =
    context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI }

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

fun String.capitalize(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/**
 * Month label and day of a "yyyy-MM-dd" release date, for example "DEC" to 24; null when the date
 * does not parse.
 */
fun String.getMonthAndDayFromRelease(): Pair<String, Int>? = try {
    // Only the first ten characters are parsed, so a time part after the date is ignored.
    val date = LocalDate.parse(take(10))
    // English short names keep the label the same whatever the device locale.
    date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase() to date.dayOfMonth
} catch (e: Exception) {
    null
}
