package service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Replacement for Google Play services' client framework: one telemetry record, a named value. It
 * crosses the binder as a Parcelable.
 */
public final class TelemetryRecord implements Parcelable {
    public final String name;
    public final long value;

    public TelemetryRecord(String name, long value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeLong(value);
    }

    public static final Creator<TelemetryRecord> CREATOR = new Creator<TelemetryRecord>() {
        @Override
        public TelemetryRecord createFromParcel(Parcel in) {
            return new TelemetryRecord(in.readString(), in.readLong());
        }

        @Override
        public TelemetryRecord[] newArray(int size) {
            return new TelemetryRecord[size];
        }
    };
}
