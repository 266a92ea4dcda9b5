// Stand-in for the unserved MVPArms library: the app-wide objects that the screens' Dagger components depend on.
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
