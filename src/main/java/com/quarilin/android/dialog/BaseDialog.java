/*
 * Base dialog fragment that forwards the platform's cancel and dismiss callbacks to an optional
 * listener, after the superclass has handled them. The nested listener type requires a non-empty
 * tag. It turns each dismiss into a close(tag) call, and its cancel does nothing by default.
 */
package com.quarilin.android.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

public class BaseDialog extends DialogFragment {

	private DialogInterfaceEx onCloseListener;

	public DialogInterfaceEx getOnCloseListener() {

		return onCloseListener;
	}

	public void setOnCloseListener(DialogInterfaceEx onCloseListener) {

		this.onCloseListener = onCloseListener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		super.onCancel(dialog);

		// The listener is optional; with none set, cancel and dismiss just run the fragment's
		// default handling.
		if (getOnCloseListener() != null)
			getOnCloseListener().cancel();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		super.onDismiss(dialog);

		if (getOnCloseListener() != null)
			getOnCloseListener().dismiss();
	}

	public static abstract class DialogInterfaceEx implements DialogInterface {

		private String tag;

		private String getTag() {

			return tag;
		}

		public DialogInterfaceEx(String tag) {

			// TextUtils.isEmpty rejects both null and "", so every listener carries a usable tag
			// for close.
			if (TextUtils.isEmpty(tag))
				throw new RuntimeException("TAG can not be null");
			this.tag = tag;
		}

		@Override
		public void cancel() {
		}

		@Override
		public void dismiss() {

			close(getTag());
		}

		public abstract void close(String tag);
	}
}
