/*
 * Carries firmware build identity across processes as a Parcelable: a commit id as raw bytes, a
 * date code in seconds and a tag string. The constructor stores the caller's array as is, and
 * getCommitId returns that same array, so changes made to it show through.
 */
package com.quarilin.sdkclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class FirmwareInformation implements Parcelable {
	private byte[] _commitId;
	private int _dateCode;
	private String _tagId;
	
	private FirmwareInformation() {
		
	}
	
	private FirmwareInformation(Parcel in) {
		readFromParcel(in);
	}
	
	public FirmwareInformation(byte[] commitId, int dateCode, String tagId) {
		_commitId = commitId;
		_dateCode = dateCode;
		_tagId = tagId;
	}
	
	public byte[] getCommitId() {
		return _commitId;
	}
	
	/**
	 * Converts seconds to a Date the same way as device information, so a code of 60 gives one
	 * minute past the epoch.
	 */
	public Date getDate() {
		return new Date(TimeUnit.SECONDS.toMillis(_dateCode));
	}
	
	public String getTagId() {
		return _tagId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match readFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(_commitId);
		dest.writeInt(_dateCode);
		dest.writeString(_tagId);
	}
	
	public static final Parcelable.Creator<FirmwareInformation> CREATOR = new Parcelable.Creator<FirmwareInformation>() {
		@Override
		public FirmwareInformation createFromParcel(Parcel source) {
			return new FirmwareInformation(source);
		}

		@Override
		public FirmwareInformation[] newArray(int size) {
			return new FirmwareInformation[size];
		}
	};
	
	private void readFromParcel(Parcel in) {
		_commitId = in.createByteArray();
		_dateCode = in.readInt();
		_tagId = in.readString();
	}
}
