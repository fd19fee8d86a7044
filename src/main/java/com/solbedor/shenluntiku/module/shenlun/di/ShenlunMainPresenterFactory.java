/*
 * Factory for GradeChartContract.Model built from an AssessmentInfoModule: get asks the
 * SubjectModel provider for a value, passes it to the module's provideModel and rejects a null
 * result. The module method called here is provideModel, not providePresenter as in the Shenlun
 * modules.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunMainPresenterFactory  implements Factory<GradeChartContract.Model> {
    private final AssessmentInfoModule module;
    private final Provider<SubjectModel> modelProvider;

    @Override
    public GradeChartContract.Model get() {
        return this.provideInstance();
    }

    public ShenlunMainPresenterFactory(AssessmentInfoModule module, Provider<SubjectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public GradeChartContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static GradeChartContract.Model provideFromProvider(AssessmentInfoModule module, Provider<SubjectModel> modelProvider) {
        // The provider is called on each invocation and before the module, so each get may see a
        // different SubjectModel.
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunMainPresenterFactory create(AssessmentInfoModule module, Provider<SubjectModel> modelProvider) {
        return new ShenlunMainPresenterFactory(module, modelProvider);
    }

    public static GradeChartContract.Model providePresenter(AssessmentInfoModule instance, SubjectModel model) {
        // What provideModel returns is decided in AssessmentInfoModule; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
