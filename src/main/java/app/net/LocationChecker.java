/*
 * Reports whether the device has the GPS or the network location provider enabled, using the
 * system LocationManager obtained at construction. When neither is enabled, checkPermission
 * registers a OneShotLocationListener for GPS updates and still returns true. That listener
 * removes itself from the same manager on its first callback of any kind.
 */
package app.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.RequiresPermission;

import java.util.List;

public class LocationChecker implements LocationSource {
    public LocationManager locationManager;

    public LocationChecker(Context context) {
        // 定位管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns true on every path that does not throw, and callers must hold one of the two
     * location permissions. GPS is checked first, then network, and a match returns before any
     * listener is registered.
     */
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    @Override
    public boolean checkPermission() throws Throwable {
        // 可用的定位方式
        List<String> enabledProviders = locationManager.getProviders(true);

        // GPS
        if (enabledProviders.contains(LocationManager.GPS_PROVIDER))
            return true;

        // 基站
        if (enabledProviders.contains(LocationManager.NETWORK_PROVIDER))
            return true;

        // 如果都不支持定位，就用GPS定位
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new OneShotLocationListener(locationManager));
        // Reached only when neither provider was enabled; the GPS registration above asks for
        // updates with no minimum time or distance.
        return true;
    }

    /**
     * Keeps the manager it was registered with, so whichever callback fires first can end the
     * registration.
     */
    public static class OneShotLocationListener implements LocationListener {
        public LocationManager locationManager;

        public OneShotLocationListener(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        @Override
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            locationManager.removeUpdates(this);
        }

        @Override
        public void onProviderEnabled(String provider) {
            locationManager.removeUpdates(this);
        }

        @Override
        public void onProviderDisabled(String provider) {
            locationManager.removeUpdates(this);
        }
    }
}
