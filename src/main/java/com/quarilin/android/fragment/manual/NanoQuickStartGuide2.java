/*
 * Quick-start page with a heading and two instruction text views; the heading is tagged semibold
 * and both instructions regular.
 */
package com.quarilin.android.fragment.manual;

import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class NanoQuickStartGuide2 extends NanoQuickStartGuide {

    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView heading;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction1;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction2;
}
