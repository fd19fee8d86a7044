/*
 * Stores the Register View2 from its constructor and supplies it, together with a ConfigModel
 * viewed as RegisterContract.Model, to the Register factories.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;
import com.solbedor.shenluntiku.module.login.mvp.model.ConfigModel;

public class RegisterModule {
        
        private RegisterContract.View2 view;

        public RegisterModule(RegisterContract.View2 view) {
            this.view = view;
        }

        RegisterContract.View2 getView() {
                return this.view;
        }

        /**
         * Returns the model object unchanged, typed as the interface.
         */
        RegisterContract.Model provideModel(ConfigModel model) {
                
                return model;
        }
}
