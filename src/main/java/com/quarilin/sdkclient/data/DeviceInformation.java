/*
 * Holds hardware identity values for a device, set once by the public constructor or restored from
 * a Parcel, and read back through getters only. Seven ints and a serial number string travel
 * through writeToParcel and readFromParcel in one fixed order. The date code is kept in seconds
 * and turned into a Date on each request.
 */
package com.quarilin.sdkclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DeviceInformation implements Parcelable {
	private int _revision;
	private int _modelNumber;
	private int _boardRevision;
	private int _bom;
	private int _platform;
	private int _cmCode;
	private int _dateCode;
	private String _serialNumber;
	
	private DeviceInformation() {
		
	}
	
	private DeviceInformation(Parcel in) {
		readFromParcel(in);
	}
	
	public DeviceInformation(int revision, int modelNumber, int boardRevision, int bom, int platform, int cmCode, int dateCode, String serialNumber) {
		_revision = revision;
		_modelNumber = modelNumber;
		_boardRevision = boardRevision;
		_bom = bom;
		_platform = platform;
		_cmCode = cmCode;
		_dateCode = dateCode;
		_serialNumber = serialNumber;
	}
	
	public int getRevision() {
		return _revision;
	}
	
	public int getModelNumber() {
		return _modelNumber;
	}
	
	public int getBoardRevision() {
		return _boardRevision;
	}
	
	public int getBOM() {
		return _bom;
	}
	
	public int getPlatform() {
		return _platform;
	}
	
	public int getCMCode() {
		return _cmCode;
	}
	
	/**
	 * Reads the date code as seconds since the epoch, so 86400 becomes 86,400,000 ms, one day
	 * after it. A new Date is built on each call, so changing it does not touch this object.
	 */
	public Date getDate() {
		return new Date(TimeUnit.SECONDS.toMillis(_dateCode));
	}
	
	public String getSerialNumber() {
		return _serialNumber;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match readFromParcel: the seven ints, then the serial number string.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(_revision);
		dest.writeInt(_modelNumber);
		dest.writeInt(_boardRevision);
		dest.writeInt(_bom);
		dest.writeInt(_platform);
		dest.writeInt(_cmCode);
		dest.writeInt(_dateCode);
		dest.writeString(_serialNumber);
	}
	
	public static final Parcelable.Creator<DeviceInformation> CREATOR = new Parcelable.Creator<DeviceInformation>() {
		@Override
		public DeviceInformation createFromParcel(Parcel source) {
			return new DeviceInformation(source);
		}

		@Override
		public DeviceInformation[] newArray(int size) {
			return new DeviceInformation[size];
		}
	};
	
	private void readFromParcel(Parcel in) {
		_revision = in.readInt();
		_modelNumber = in.readInt();
		_boardRevision = in.readInt();
		_bom = in.readInt();
		_platform = in.readInt();
		_cmCode = in.readInt();
		_dateCode = in.readInt();
		_serialNumber = in.readString();
	}
}
