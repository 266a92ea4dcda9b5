// Stand-in for the unserved MVPArms library: a presenter, released when its screen is destroyed.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
