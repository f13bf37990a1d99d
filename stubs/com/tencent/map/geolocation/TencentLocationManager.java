// Stand-in for the location SDK's manager (see TencentLocation): a single fresh fix comes from the device's own
// location service (LocationManager, gps first, then network), and its city from the device's Geocoder.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import java.io.IOException;
import java.util.List;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;
    private String deviceId;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * The id is kept but nothing here reads it, unlike the location SDK, which uses it to identify
     * the device.
     */
    public void setDeviceID(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Answers once on the looper: the fix with its city, or (null, ERROR_UNKNOWN, "ERROR_SERVER_NOT_LOCATION")
     * when no provider is on or none gives a fix. Returns 1 without the location permission, else 0.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        if (looper == null) {
            throw new NullPointerException("looper is null");
        }
        Handler handler = new Handler(looper);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(name)) {
                    provider = name;
                    break;
                }
            }
        }
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "ERROR_SERVER_NOT_LOCATION"));
            return 0;
        }
        try {
            // The request's settings are ignored: one provider's current fix answers, gps before
            // network, unlike the location SDK, which honours the request.
            LocationManagerCompat.getCurrentLocation(manager, provider, null, handler::post, location -> {
                if (location == null) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "ERROR_SERVER_NOT_LOCATION");
                } else {
                    answerWithCity(location, handler, listener);
                }
            });
        } catch (SecurityException e) {
            return 1;
        }
        return 0;
    }

    private void answerWithCity(Location location, Handler handler, TencentLocationListener listener) {
        if (!Geocoder.isPresent()) {
            listener.onLocationChanged(new DeviceLocation(location, null), TencentLocation.ERROR_OK, "OK");
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    handler.post(() -> listener.onLocationChanged(new DeviceLocation(location, first(addresses)), TencentLocation.ERROR_OK, "OK"));
                }

                @Override
                public void onError(String message) {
                    handler.post(() -> listener.onLocationChanged(new DeviceLocation(location, null), TencentLocation.ERROR_OK, "OK"));
                }
            });
            return;
        }
        new Thread(() -> {
            Address address = null;
            try {
                address = first(geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1));
            } catch (IOException e) {
                // no address: the fix is handed on without its city
            }
            Address found = address;
            handler.post(() -> listener.onLocationChanged(new DeviceLocation(location, found), TencentLocation.ERROR_OK, "OK"));
        }, "TencentLocation-geocode").start();
    }

    private static Address first(List<Address> addresses) {
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }

    /** A fix of the device's location service, with the city of its address (null when none is known). */
    private static final class DeviceLocation implements TencentLocation {
        private final Location location;
        private final Address address;

        DeviceLocation(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getCity() {
            return address == null ? null : address.getLocality();
        }

        @Override
        public String getCityCode() {
            // Always null here, whereas the location SDK gives the city code of the fix.
            return null;
        }
    }
}
