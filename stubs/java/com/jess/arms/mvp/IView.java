// Stand-in for the unserved MVPArms library: what a presenter may ask of its view (the base screens supply these).
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }
}
