/*
 * Page fragment whose heading TextView carries a semibold custom-font annotation.
 */
package com.quarilin.android.fragment.manual;

import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class NanoQuickStartGuide4
  extends NanoQuickStartGuide
{
  @ACustomFont(R.string.font_proxima_nova_semibold)
  TextView heading;
}
