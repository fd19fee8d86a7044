/*
 * Supplies one grade-chart view and exposes SubjectModel under the grade-chart Model contract for
 * injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectModel;

public class AssessmentInfoModule {
    /**
     * Set only by the constructor; a null here is returned as is by getView.
     */
    private GradeChartContract.View2 view;


    public AssessmentInfoModule(GradeChartContract.View2 view) {
        this.view = view;
    }

    GradeChartContract.View2 getView() {
        return this.view;
    }

    GradeChartContract.Model provideModel(SubjectModel model) {
                return model;
            }
}
