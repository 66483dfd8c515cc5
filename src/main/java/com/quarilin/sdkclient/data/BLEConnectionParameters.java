/*
 * Holds a minimum and maximum connection interval and a latency count for a BLE connection,
 * created only through the nested Builder or rebuilt from a Parcel, with getters and no setters.
 * writeToParcel and readFromParcel move the three longs in one fixed order.
 */
package com.quarilin.sdkclient.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class BLEConnectionParameters implements Parcelable {
	/**
	 * Each setter returns this so calls can be chained, and a value never set stays 0 in the built
	 * object.
	 */
	public static class Builder {
		private long _minConnectionIntervalMillis;
		private long _maxConnectionIntervalMillis;
		private long _slaveLatency;
		
		public Builder() {
			
		}
		
		public Builder minConnectionIntervalMillis(long minConnectionIntervalMillis) {
			_minConnectionIntervalMillis = minConnectionIntervalMillis;
			return this;
		}
		
		public Builder maxConnectionIntervalMillis(long maxConnectionIntervalMillis) {
			_maxConnectionIntervalMillis = maxConnectionIntervalMillis;
			return this;
		}
		
		public Builder slaveLatency(long slaveLatency) {
			_slaveLatency = slaveLatency;
			return this;
		}
		
		/**
		 * Copies the current values into a new instance on each call, so later setter calls leave
		 * objects already built unchanged.
		 */
		public BLEConnectionParameters build() {
			BLEConnectionParameters newInstance = new BLEConnectionParameters();
			
			newInstance._minConnectionIntervalMillis = _minConnectionIntervalMillis;
			newInstance._maxConnectionIntervalMillis = _maxConnectionIntervalMillis;
			newInstance._slaveLatency = _slaveLatency;
			
			return newInstance;
		}
	};

	private long _minConnectionIntervalMillis;
	private long _maxConnectionIntervalMillis;
	private long _slaveLatency;

	private BLEConnectionParameters() {
		
	}
	
	private BLEConnectionParameters(Parcel in) {
		readFromParcel(in);
	}
	
	public long getMinConnectionIntervalMillis() {
		return _minConnectionIntervalMillis;
	}
	
	public long getMaxConnectionIntervalMillis() {
		return _maxConnectionIntervalMillis;
	}
	
	public long getSlaveLatency() {
		return _slaveLatency;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes min, then max, then latency, the order readFromParcel reads them in; changing one
	 * side alone would swap values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(_minConnectionIntervalMillis);
		dest.writeLong(_maxConnectionIntervalMillis);
		dest.writeLong(_slaveLatency);
	}
	
	/**
	 * Required by Parcelable to rebuild instances through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<BLEConnectionParameters> CREATOR = new Parcelable.Creator<BLEConnectionParameters>() {
		@Override
		public BLEConnectionParameters createFromParcel(Parcel source) {
			return new BLEConnectionParameters(source);
		}

		@Override
		public BLEConnectionParameters[] newArray(int size) {
			return new BLEConnectionParameters[size];
		}
	};
	
	private void readFromParcel(Parcel in) {
		_minConnectionIntervalMillis = in.readLong();
		_maxConnectionIntervalMillis = in.readLong();
		_slaveLatency = in.readLong();
	}
}
