// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.presenter;

/** LOCAL: one per delegate; WEAK: shared by tag while a delegate holds it; GLOBAL: shared by tag, never destroyed. */
public enum PresenterType {
	LOCAL, WEAK, GLOBAL
}
