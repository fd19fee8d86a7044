/*
 * Holds a UserView supplied at construction and returns it unchanged. It also returns a given
 * UserRepository as the UserModel for the Report factories.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.UserRepository;

public class ReportModule {
    private UserContract.UserView view;

    public ReportModule(UserContract.UserView view) {
        this.view = view;
    }

    UserContract.UserView provideView() {
        return view;
    }

    UserContract.UserModel providePresenter(UserRepository userRepository) {
        return userRepository;
    }

}
