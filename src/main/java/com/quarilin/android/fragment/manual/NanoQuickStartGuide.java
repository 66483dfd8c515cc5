/*
 * Empty abstract Fragment base that each quick-start guide page extends.
 */
package com.quarilin.android.fragment.manual;

import android.support.v4.app.Fragment;

abstract class NanoQuickStartGuide extends Fragment {
}
