package com.quarilin.android;

/**
 * Custom fonts mapped to their asset paths, used with the {@link Font} annotation.
 */
public enum Fonts {
    /**
     * toString() returns this asset path. For example, ProximaBold gives
     * "fonts/ProximaNova-Bold.otf", the same path SignOutActivity$$Anova uses for screenTitle.
     */
    ProximaARegular("fonts/ProximaNovaA-Regular.ttf"),
    ProximaLight("fonts/ProximaNova-Light.otf"),
    ProximaSemiBold("fonts/ProximaNova-Semibold.otf"),
    ProximaRegular("fonts/ProximaNova-Regular.otf"),
    ProximaMedium("fonts/ProximaNova-Medium.otf"),
    ProximaBold("fonts/ProximaNova-Bold.otf"),
    ProximaThin("fonts/ProximaNovaA-Thin.ttf");

    private final String value;

    Fonts(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
