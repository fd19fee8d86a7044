package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new ReportModel built from a fresh provider.b() call.
 */
public final class ReportModelFactory implements a.a.b_2<ReportModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public ReportModel b() {
        return get();
    }

    public ReportModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public ReportModel get() {
        return newInstance(this.provider);
    }

    public static ReportModel newInstance(javax.a.a_2<d> provider) {
        return new ReportModel(provider.b());
    }

    public static ReportModelFactory create(javax.a.a_2<d> provider) {
        return new ReportModelFactory(provider);
    }
}
