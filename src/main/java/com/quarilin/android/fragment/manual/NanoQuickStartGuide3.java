/*
 * Quick-start page with a heading and four instruction text views; the heading and the fourth
 * instruction are tagged semibold, the other three regular.
 */
package com.quarilin.android.fragment.manual;

import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class NanoQuickStartGuide3 extends NanoQuickStartGuide {

    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView heading;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction1;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction2;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction3;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView instruction4;
}
