/*
 * Shows the About screen: once the views are ready, afterViews sets a toolbar with a title and a
 * back button, writes the version label and renders the privacy policy and terms texts from HTML
 * string resources. The toolbar data goes out through the empty @ANotify method below.
 */
package com.quarilin.android.fragment;

import android.text.Html;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;

import java.util.Locale;

public class AboutAppFragment extends BaseMainFragment {

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView titleVersion;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView version;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView titlePrivacyPolice;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView privacyPoliceText;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView titleTermsOfService;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected TextView termsOfServiceText;

    protected void afterViews() {
        // The title comes from R.string.title_about, and setNeedShowBack(true) asks the toolbar
        // for a back control.
        ToolbarParameterObject toolbarParameterObject = ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.title_about)))
                .setNeedShowBack(true);
        showTitleData(toolbarParameterObject);
        // The text is the version name followed by the build number, for example "2.7.0 (471)".
        // The default locale decides which digits %d prints.
        version.setText(String.format(Locale.getDefault(), "%s (%d)", "2.7.0", 471));

        // Html.fromHtml turns the markup in these resources into styled text, so their tags are
        // not shown literally.
        privacyPoliceText.setText(Html.fromHtml(Utils.getString(R.string.view_about_privacy_police_text)));
        termsOfServiceText.setText(Html.fromHtml(Utils.getString(R.string.view_about_terms_of_service_text)));
    }

    @Override
    public int getBottomItemPosition() {
        return 4;
    }

    // Handled by NotificationsAspect through @ANotify
    @ANotify(R.string.receiver_toolbar_data)
    private void showTitleData(ToolbarParameterObject parameter) {

    }
}
