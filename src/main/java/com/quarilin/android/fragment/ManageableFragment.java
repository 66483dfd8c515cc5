/*
 * Lets a caller pass a Bundle in and get an untyped Object back.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;

public interface ManageableFragment {

    Object notify(Bundle data);
}
