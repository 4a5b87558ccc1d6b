/*
 * Pairs a device name with an image string and compares, hashes and prints both; only the name has
 * a getter.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class Device {
    public String deviceName;
    public String deviceImage;

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Device) {
            Device other = (Device) o;
            return Intrinsics.areEqual(deviceName, other.deviceName) && Intrinsics.areEqual(deviceImage, other.deviceImage);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With deviceName "a" (hash 97) and deviceImage null, the result is 31 * 97 + 0 = 3007.
        int result = deviceName != null ? deviceName.hashCode() : 0;
        result = 31 * result + (deviceImage != null ? deviceImage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Device(device_name=" + deviceName + ", device_image=" + deviceImage + ')';
    }
}
