// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp;

public interface MvpView {
}
