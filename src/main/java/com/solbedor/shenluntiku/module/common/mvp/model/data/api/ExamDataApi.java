package com.solbedor.shenluntiku.module.common.mvp.model.data.api;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamAndPost;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Base data kept in the local cache (regions, exam types, positions). Each call sends the version the
 * app has cached (0 for none); BaseData carries the server's version, and its total is null when the
 * cached version is already current.
 */
public interface ExamDataApi {

    //省市区
    @GET("api/baseData/districts")
    Observable<BaseBean<BaseData<DistrictWrap>>> getDistricts(@Query("version") int version);

    //考试类型
    @GET("api/baseData/examTypes")
    Observable<BaseBean<BaseData<List<ExamType>>>> getExamTypes(@Query("version") int version);

    //职位
    @GET("api/baseData/occupations")
    Observable<BaseBean<BaseData<List<PositionInfo>>>> getOccupations(@Query("version") int version);

    //面试考试类型与职位
    @GET("api/baseData/interview/occupations")
    Observable<BaseBean<BaseData<ExamAndPost>>> getInterviewOccupations(@Query("version") int version);
}
