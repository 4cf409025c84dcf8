package app.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.amap.api.maps.model.LatLng
import com.bradaro.worker.listener.StringPairListener
import java.util.Locale

/**
 * Turns a position into place names with the platform Geocoder. The lookup runs on a worker
 * thread and the answer comes back on the main thread.
 */
object AddressResolver {

    /** Gets the city (or district when the city is unknown) and the full address line. */
    fun interface AddressResolveCallback {
        fun onCallback(result: String, addressDetails: String)
    }

    /** A failed lookup answers with two empty strings. */
    fun reverseGeocodeLatLng(latLng: LatLng, context: Context, callback: AddressResolveCallback) {
        lookUp(latLng.latitude, latLng.longitude, context) { address ->
            callback.onCallback(address?.let { cityOf(it) } ?: "", address?.let { lineOf(it) } ?: "")
        }
    }

    /** Like reverseGeocodeLatLng, but a failed lookup gives "longitude,latitude" as the address. */
    fun reverseGeocodeLatLngWithFallback(latLng: LatLng, context: Context, callback: AddressResolveCallback) {
        lookUp(latLng.latitude, latLng.longitude, context) { address ->
            val line = address?.let { lineOf(it) }
            callback.onCallback(
                address?.let { cityOf(it) } ?: "",
                if (line.isNullOrEmpty()) "${latLng.longitude},${latLng.latitude}" else line
            )
        }
    }

    /** Gives the province and the city; empty strings when they are not known. */
    fun reverseGeocode(location: Location, context: Context, listener: StringPairListener) {
        lookUp(location.latitude, location.longitude, context) { address ->
            listener.onResult(address?.adminArea ?: "", address?.let { cityOf(it) } ?: "")
        }
    }

    /**
     * locality first, then subAdminArea, then adminArea, so any known name is given; empty only
     * when all three are unknown.
     */
    private fun cityOf(address: Address): String =
        address.locality ?: address.subAdminArea ?: address.adminArea ?: ""

    /**
     * Only the first address line is used; an address with no lines gives an empty string.
     */
    private fun lineOf(address: Address): String =
        if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) ?: "" else ""

    private fun lookUp(latitude: Double, longitude: Double, context: Context, onDone: (Address?) -> Unit) {
        // The thread holds the application context, so a closed Activity is not kept alive until
        // the lookup returns.
        val appContext = context.applicationContext ?: context
        // The Handler is bound to the main looper, so onDone always runs on the main thread
        // whatever thread called.
        val main = Handler(Looper.getMainLooper())
        Thread {
            val address: Address? = try {
                // Without a geocoding backend the answer is a failed lookup (null).
                if (Geocoder.isPresent()) {
                    // getFromLocation blocks on the network, hence the worker thread; one result
                    // at most, and firstOrNull covers an empty list.
                    Geocoder(appContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
                } else {
                    null
                }
            } catch (e: Exception) {
                // No network or no geocoding service: answer as a failed lookup.
                Logger.debug("reverse geocode failed: " + e.message)
                null
            }
            main.post { onDone(address) }
        }.start()
    }
}
