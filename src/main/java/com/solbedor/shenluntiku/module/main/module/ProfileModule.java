/*
 * Stores a SubjectView passed to the constructor and exposes it to the Profile factories. It also
 * returns a given SubjectRepository as a SubjectModel for them.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.SubjectRepository;

public class ProfileModule {
    private SubjectContract.SubjectView view;

    public ProfileModule(SubjectContract.SubjectView view) {
        this.view = view;
    }

    SubjectContract.SubjectView provideView() {
        return view;
    }

    SubjectContract.SubjectModel providePresenter(SubjectRepository subjectRepository) {
        return subjectRepository;
    }

}
