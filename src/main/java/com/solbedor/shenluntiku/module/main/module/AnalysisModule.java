/*
 * Holds a single RemoteCallView handed in at construction and returns it unchanged; it also
 * returns a given RemoteCallRepository, typed as the RemoteCallModel, for the two Analysis
 * factories that call it.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.RemoteCallRepository;

public class AnalysisModule {
    private RemoteCallContract.RemoteCallView view;

    public AnalysisModule(RemoteCallContract.RemoteCallView view) {
        this.view = view;
    }

    RemoteCallContract.RemoteCallView provideView() {
        return view;
    }

    RemoteCallContract.RemoteCallModel providePresenter(RemoteCallRepository remoteCallRepository) {
        return remoteCallRepository;
    }

}
