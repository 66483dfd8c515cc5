/*
 * Quick-start page with a heading and three instruction text views, each tagged with a font string
 * resource: semibold for the heading, regular for the rest.
 */
package com.quarilin.android.fragment.manual;

import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class NanoQuickStartGuide1 extends NanoQuickStartGuide {

    @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView heading;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction1;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction2;
    @ACustomFont(R.string.font_proxima_nova_regular)
    TextView instruction3;
}
