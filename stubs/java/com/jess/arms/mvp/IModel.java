// Stand-in for the unserved MVPArms library: the model side of a contract.
package com.jess.arms.mvp;

public interface IModel {
    default void onDestroy() {
    }
}
