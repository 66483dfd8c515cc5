package com.quarilin.android.factory;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.TransitionAnimations;

/**
 * Factory class to produce {@link TransitionAnimations} presets
 */
public class TransitionAnimationsFactory {


    /**
     * Creates regular transition animations,
     * where new Activities/fragments slides from right to left
     *
     * @return {@link TransitionAnimations} object with animations resource ids
     */

    public TransitionAnimations defaultAnimation() {
        // The second pair mirrors the first, so returning slides content back the opposite way.
        return TransitionAnimations.create(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
    }


    /**
     * Creates inverted version transition animations of {@link #defaultAnimation()}
     *
     * @return {@link TransitionAnimations} object with animations resource ids
     */
    public TransitionAnimations reverseConnectScreenAnimation() {
        // This is defaultAnimation with its two pairs swapped, so every slide runs in the opposite
        // direction.
        return TransitionAnimations.create(
                R.anim.enter_from_left,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_left);
    }


    /**
     * Creates fade transition animations
     *
     * @return {@link TransitionAnimations} object with animations resource ids
     */
    public TransitionAnimations fadeAnimation() {
        // Fade in and out are used for both pairs, so direction makes no difference.
        return TransitionAnimations.create(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out);
    }
}
