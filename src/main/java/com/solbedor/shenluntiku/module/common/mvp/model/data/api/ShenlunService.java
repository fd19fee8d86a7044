/*
 * Declares the Retrofit endpoints of the question-bank backend: login and verification codes,
 * safety questions, courses and their materials, assessments, AAT papers, favourites, reminders,
 * exam registration, interview practice, orders and payment, essay correction, profile and version
 * checks. Each method except submitFeedbackWithImage returns an RxJava Observable, so no request
 * is sent until it is subscribed; that one returns a Call, which must be executed or enqueued.
 * Payloads arrive wrapped in BaseBean, in PagingBean for paged lists, or as CommonResult.
 * @FormUrlEncoded methods send their @Field arguments as a form body, while @Body methods hand the
 * object to the configured converter for serialization.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.api;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudySet;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UpVersionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.BankOption;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewComment;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CNewExamType;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectSubject;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.KCExamType;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.TFPlanCourse;
import com.solbedor.shenluntiku.wxapi.model.WeChatPay;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.integration.result.CommonResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ShenlunService {


    //Main*****************************************************************

    //登录
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseBean<LoginInfo>> login(@Field("phone") String phone, @Field("phoneCode") String pwd, @Field("deviceNum") String devicdeUUID, @Field("deviceName") String devicdeName);

    //根据手机号获取验证码
    @GET("api/getCode")
    Observable<BaseBean<VerCode>> requestSmsCode(@Query("phone") String phone, @Query("numCode") String deviceUUID);

    //语音验证码
    @FormUrlEncoded
    @POST("api/voice/getCode")
    Observable<CommonResult> requestVoiceCode(@Field("phone") String phone);


    //安全问题列表
    @GET("api/safeQuestions")
    Observable<BaseBean<List<IdAndCon>>> getSafeQuestions();

    //安全问题提交
    @FormUrlEncoded
    @POST("api/checkSafeQuestion")
    Observable<BaseBean<ResponseMsg>> checkSafeQuestion(@Field("id") int questionId, @Field("con") String answer);

    //安全问题设置
    @FormUrlEncoded
    @POST("api/userSafeQuestion")
    Observable<BaseBean<ResponseMsg>> saveSafeQuestion(@Field("id") int questionId, @Field("con") String answer);

    //信任设备
    @PUT("api/trustClient")
    Observable<BaseBean<ResponseMsg>> updateTrustClient(@Query("id") int trustClient);

    //广告列表
    @GET("api/advert")
    Observable<BaseBean<List<Banner>>> getBanners(@Query("type") int type);


    //课程

    //用户课程列表
    @GET("api/v4/user/courses/{type}")
    Observable<BaseBean<List<Course>>> getUserCourses(@Path("type") int type, @Query("isHide") int isHide);


    //讲座列表
    @GET("api/lectures")
    Observable<BaseBean<List<MediaInfo>>> getLectures();

    //更新视频观看进度
    @PUT("api/courses/videos/progress/{userCourseDetailId}")
    Observable<CommonResult> updateVideoProgress(@Path("userCourseDetailId") int userCourseDetailId, @Query("type") int type, @Query("percentage") float currentPercentage);

    //课程内容更新
    @PUT("api/courses/content/update/{userCourseDetailId}")
    Observable<CommonResult> updateCourseContent(@Path("userCourseDetailId") int userCourseDetailId);

    //提交课程评价内容
    @FormUrlEncoded
    @POST("api/courses/evaluate/submit/{courseId}")
    Observable<CommonResult> submitCourseEvaluate(@Path("courseId") int courseId, @Field("submitData") String courseEvaluateSubmitData);

    //提交文章作答内容
    @FormUrlEncoded
    @POST("api/add/articles/content")
    Observable<CommonResult> addArticleContent(@Field("resourceId") int resourceId, @Field("dataId") int dataId, @Field("content") String content);

    //添加用户课程
    @FormUrlEncoded
    @POST("api/user/courses/add")
    Observable<CommonResult> addUserCourse(@Field("courseId") int courseId);

    //退出课程
    @PUT("api/courses/quit/{courseId}")
    Observable<CommonResult> quitCourse(@Path("courseId") int courseId);

    //隐藏课程
    @FormUrlEncoded
    @POST("api/courses/shrink")
    Observable<CommonResult> shrinkCourses(@Field("op") int op, @Field("courseIds") String courseIds);

    //新增用户课程考试类型
    @FormUrlEncoded
    @POST("api/v2/courses/user/exam/add/{courseId}")
    Observable<CommonResult> addUserCourseExam(@Path("courseId") int courseId, @Field("courseExamTypeId") int courseExamTypeId);

    //课程资料状态更新
    @FormUrlEncoded
    @POST("api/courses/datum/statusUpdate")
    Observable<CommonResult> updateDatumStatus(@Field("userCourseDetailId") int userCourseDetailId, @Field("type") int type);


    //课程评价信息
    @GET("api/courses/evaluate/{courseId}")
    Observable<BaseBean<CourseEvaluate>> getCourseEvaluate(@Path("courseId") int courseId);

    //计划课程
    @GET("api/v2/courses/sub/plan")
    Observable<BaseBean<TFPlanCourse>> getTfPlanCourse();

    //课程考试信息
    @GET("api/courses/exam/info/{courseId}")
    Observable<BaseBean<KCExamType>> getKcExamInfo(@Path("courseId") int courseId);

    //新版课程考试信息
    @GET("api/v2/courses/exam/info/{courseId}")
    Observable<BaseBean<CNewExamType>> getCNewExamInfo(@Path("courseId") int courseId);

    //课程测评
    @GET("api/courses/assess/{userCourseDetailId}")
    Observable<BaseBean<Assessment>> getCourseAssess(@Path("userCourseDetailId") int userCourseDetailId);

    //课程具体信息
    @GET("api/v5/courses/detail/{courseId}")
    Observable<BaseBean<CourseDetail>> getCourseDetail(@Path("courseId") int courseId, @Query("type") int type);

    //普通课程详情
    @GET("api/v2/normal/courses/detail/{courseId}")
    Observable<BaseBean<CourseDetail>> getNormalCourseDetail(@Path("courseId") int courseId);

    //课程文章详情
    @GET("api/courses/articles/{userCourseDetailId}")
    Observable<BaseBean<SubjectAnalysisDetail>> getCourseArticles(@Path("userCourseDetailId") int userCourseDetailId);

    //AAT试卷列表
    @GET("api/courses/att/{apuId}")
    Observable<BaseBean<List<AATExamPaper>>> getCourseAttPapers(@Path("apuId") int apuId);

    //课程列表
    @GET()
    Observable<PagingBean<List<Course>>> loadCoursePage(@Url String url);

    //课程分类列表
    @GET("api/v2/courses/{type}")
    Observable<BaseBean<List<CourseLib>>> getCourseLibs(@Path("type") int type);

    //课程基础信息列表
    @GET()
    Observable<PagingBean<List<CourseBase>>> loadCourseBasePage(@Url String url);

    //发送批改报告到邮箱
    @FormUrlEncoded
    @POST("api/courses/essay/report/send/{ueId}")
    Observable<CommonResult> sendEssayReport(@Field("email") String emailAddress, @Path("ueId") String ueId);

    //批改课程列表

    @GET("api/v2/courses/eassy/correct")
    Observable<PagingBean<List<Course>>> getEssayCorrectCourses();


    //提交测评答案

    @POST("api/assess/{assessId}/answers")
    Observable<BaseBean<Assessment>> submitAssessAnswers(@Path("assessId") int assessId, @Body List<SubjectInfo> assessAnswersSubmitData);


    //科目列表
    @GET("api/subjectType")
    Observable<BaseBean<List<SubjectType>>> getSubjectTypes();

    //考试信息接口

    //报考信息职业部门信息
    @GET("api/courses/exam/occupation/{ruId}")
    Observable<BaseBean<List<PostInfo>>> getExamOccupations(@Path("ruId") int ruId);

    //收藏类型
    @GET("api/favourite/types")
    Observable<BaseBean<List<CollectType>>> getCollectTypes();

    //收藏详情
    @GET()
    Observable<PagingBean<List<CollectDetail>>> loadCollectDetails(@Url String url);

    //收藏
    @FormUrlEncoded
    @POST("api/v2/favourite")
    Observable<CommonResult> addFavourite(@Field("resourceId") int resourceId, @Field("resourceType") String resourceType);

    //取消收藏
    @DELETE("api/v2/favourite")
    Observable<CommonResult> removeFavourite(@Query("resourceId") int resourceId, @Query("resourceType") String resourceType);

    //资源浏览记录
    @FormUrlEncoded
    @POST("api/resource/view")
    Observable<CommonResult> recordResourceView(@Field("resourceType") String resourceType, @Field("resourceId") int resourceId);

    //试卷列表
    @GET("api/aat/papers")
    Observable<BaseBean<List<AATExamPaper>>> getAatPapers();

    // AAT题目作答
    @POST("api/v2/aat/papers/{aupId}/answer")
    Observable<CommonResult> submitAatAnswer(@Path("aupId") int aupId, @Body AATAnswer aatAnswer);

    //AAT评价信息
    @GET("api/aat/evaluate/{aupId}")
    Observable<BaseBean<AATAnswerEvaluate>> getAatEvaluate(@Path("aupId") int aupId);

    //AAT评价-提交

    @FormUrlEncoded
    @POST("api/aat/evaluate/{aupId}/submit")
    Observable<CommonResult> submitAatEvaluate(@Path("aupId") int aupId, @Field("submitData") String studyEvaluateSubmitData);

    //解析列表
    @GET
    Observable<PagingBean<List<Analysis>>> loadAnalysisItems(@Url String url);

    //解析列表
    @GET()
    Observable<PagingBean<List<Analysis>>> loadAnalysisPage(@Url String url);


    //解析列表
    @GET
    Observable<PagingBean<List<Analysis>>> loadAnalysisList(@Url String url);

    //更新头像
    @FormUrlEncoded
    @POST("api/setUserAvatar")
    Observable<BaseBean<String>> updateAvatar(@Field("avatar") String avatarUrl);

    //学习推荐类型
    @GET("api/v2/userRec")
    Observable<BaseBean<List<StudyType>>> getStudyTypes();

    //推荐答题.获取测评题
    @GET("api/choice/assess")
    Observable<BaseBean<Assessment>> getChoiceAssess();

    //推荐报告.查询测评结果
    @GET("api/userRec/rc/{rcId}/assess")
    Observable<BaseBean<Assessment>> getRecommendAssess(@Path("rcId") int rcId);


    //获取提醒通知的状态
    @POST("api/getTipStatus")
    Observable<BaseBean<NoticeSet>> getNoticeStatus();

    //切换提醒通知开关
    @POST("api/setTipSwitch")
    Observable<CommonResult> updateTipSwitch();

    //提醒通知时间设置
    @FormUrlEncoded
    @POST("api/setTipTime")
    Observable<CommonResult> updateTipTime(@Field("time") String time);

    //学习推荐设置信息
    @GET("api/userRecSetting")
    Observable<BaseBean<StudySet>> getStudySettings();

    //更新学习推荐设置
    @FormUrlEncoded
    @POST("api/userRecSetting")
    Observable<CommonResult> updateUserRecSetting(@Field("type") String type, @Field("isChosen") int isChosen, @Field("value") String value);

    //反馈
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<CommonResult> submitFeedback(@Field("con") String feedbackCon, @Field("contact") String contactInfo);

    //带图片反馈
    @FormUrlEncoded
    @POST("api/feedback")
    Call<CommonResult> submitFeedbackWithImage(@Field("con") String feedbackCon, @Field("contact") String contactInfo, @Field("imageUrl") String imageUrl);


    //考试信息接口

    @FormUrlEncoded
    @POST("api/courses/exam/info/add")
    Observable<CommonResult> addCourseExamInfo(@Field("courseId") int courseId,
                                               @Field("examTypeId") long examTypeId,
                                               @Field("provinceId") long provinceId,
                                               @Field("cityId") long cityId,
                                               @Field("areaId") long areaId,
                                               @Field("ruId") int ruId,
                                               @Field("occId") int occId
    );


    //用户职业信息配置

    @FormUrlEncoded
    @POST("api/user/info/add")
    Observable<CommonResult> addUserInfo(@Field("examTypeId") int examTypeId,
                                         @Field("occuId") long occuId,
                                         @Field("proId") long proId,
                                         @Field("cityId") long cityId,
                                         @Field("areaId") long areaId,
                                         @Field("identityId") int identityId,
                                         @Field("disciplineId") int disciplineId,
                                         @Field("dataId") int dataId);


    //获取考试类型
    @GET("api/courses/exam/type")
    Observable<BaseBean<List<ExamType>>> getExamTypes();


    //考试单位信息

    @GET("api/courses/exam/unit")
    Observable<BaseBean<List<UnitInfo>>> getExamUnits(@Query("provinceId") long provinceId,
                                                      @Query("cityId") long cityId,
                                                      @Query("areaId") long areaId,
                                                      @Query("examTypeId") long examTypeId
    );


    //省市


    @GET("api/courses/exam/city/{examTypeId}")
    Observable<BaseBean<DistrictWrap>> getExamCities(@Path("examTypeId") long examTypeId);

    //地区
    @GET("api/courses/exam/area/{cityId}")
    Observable<BaseBean<DistrictWrap>> getExamAreas(@Path("cityId") long cityId);

    //根据代码查询岗位信息
    @GET("api/post/detail/code")
    Observable<BaseBean<BaoKaoInfo>> getPostDetailByCode(@Query("provinceId") String examProId,
                                                         @Query("occupationCode") String examOccCode,
                                                         @Query("departmentCode") String examUnitCode
    );

    //课程报考信息提交

    @POST("api/v2/courses/{courseId}/examInfo/submit")
    Observable<CommonResult> submitExamInfo(@Path("courseId") int courseId, @Body BaoKaoInfo baoKaoInfo);

    //面试模块列表
    @GET("api/interview/modellist")
    Observable<BaseBean<List<InterviewModel>>> getInterviewModels();

    //面试题目选项
    @GET("api/interview/libs/option")
    Observable<BaseBean<BankOption>> getBankOptions();

    //面试题目列表
    @GET()
    Observable<PagingBean<List<InterviewBank>>> loadInterviewBankPage(@Url String url);

    //面试练习列表
    @GET()
    Observable<PagingBean<List<InterviewExercises>>> loadInterviewExercisesPage(@Url String url);

    //面试详情
    @GET("api/interview/libs/detail/{uepId}/{uesId}")
    Observable<BaseBean<InterviewExercisesDetail>> getInterviewExercisesDetail(@Path("uepId") int uepId, @Path("uesId") int uesId);

    //面试试卷详情
    @GET("api/interview/paper/detail/{uepId}")
    Observable<BaseBean<InterviewExercisesDetail>> getInterviewPaperDetail(@Path("uepId") int uepId);

    //提交面试作答内容
    @FormUrlEncoded
    @POST("api/add/interview/paper/content")
    Observable<BaseBean<InterviewSubject>> addInterviewPaperContent(@Field("uesId") int id,
                                                                    @Field("uepId") int uep_id,
                                                                    @Field("epId") int epId,
                                                                    @Field("sId") int sId,
                                                                    @Field("content") String content,
                                                                    @Field("readTime") int readTime,
                                                                    @Field("thinkTime") int thinkTime,
                                                                    @Field("answerTime") int answerTime);

    //面试评价提交
    @FormUrlEncoded
    @POST("api/interview/evaluate")
    Observable<CommonResult> submitInterviewEvaluate(@Field("ss_id") int ssId, @Field("score") String score, @Field("content") String content);

    //面试评价详情
    @GET("api/interview/evaluate")
    Observable<BaseBean<InterviewComment>> getInterviewComment(@Query("ss_id") int ssId);


    //直播课程列表

    @GET()
    Observable<PagingBean<List<LiveCourse>>> loadLiveCoursePage(@Url String url);

    //添加面试试卷
    @FormUrlEncoded
    @POST("api/interview/libs/add/paper")
    Observable<BaseBean<Object>> addInterviewPaper(@Field("sId") int courseId);


    //创建订单
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<BaseBean<OrderDetail>> createOrder(@Field("orderJson") String orderJson);


    //订单地址更新
    @PUT("api/order/{orderId}/address")
    Observable<BaseBean<OrderAddress>> updateOrderAddress(@Path("orderId") int orderId, @Query("addressId") int addressId, @Query("name") String name, @Query("phone") String phone, @Query("areaPre") String areaPre, @Query("areaDetail") String areaDetail);

    //微信支付
    @FormUrlEncoded
    @POST("api/order/{orderId}/pay")
    Observable<BaseBean<WeChatPay>> payOrderByWeChat(@Path("orderId") int orderId, @Field("payType") String pay);

    //订单支付
    @FormUrlEncoded
    @POST("api/order/{orderId}/pay")
    Observable<BaseBean<String>> payOrder(@Path("orderId") int orderId, @Field("payType") String pay);

    //查看订单状态
    @GET("api/order/{orderId}/check")
    Observable<CommonResult> checkOrder(@Path("orderId") int orderId);

    //订单详情
    @GET("api/order/{orderId}")
    Observable<BaseBean<OrderDetail>> getOrderDetail(@Path("orderId") int orderId);

    //更新订单状态
    @PUT("api/order/{orderId}")
    Observable<BaseBean<OrderStatus>> updateOrderStatus(@Path("orderId") int orderId);


    //删除订单
    @DELETE("api/order/{orderId}")
    Observable<BaseBean<String>> cancelOrder(@Path("orderId") int orderId);


    //面试学员信息处理
    @FormUrlEncoded
    @POST("api/interview/info/user")
    Observable<CommonResult> addInterviewUserInfo(@Field("exam_type") long exam_type,
                                                  @Field("occupation") long occupation,
                                                  @Field("province") long province,
                                                  @Field("city") long city,
                                                  @Field("area") long area);
    //申论

    //添加用户课程考试信息
    @FormUrlEncoded
    @POST("api/courses/user/exam/add")
    Observable<CommonResult> addUserCourseExams(@Field("courseId") int courseId, @Field("ids") String examInfo);


    //批卷提交数据
    @FormUrlEncoded
    @POST("api/essay/userSubject/{ssId}/answers")
    Observable<CommonResult> submitEssayAnswers(@Path("ssId") int ueSubjectId, @Field("answerWords") String answerWords, @Field("answerImgs") String writeImageUrlStrings);

    //批卷具体内容
    @GET("api/essay/userPaper/{ueId}/subject/{ssId}")
    Observable<BaseBean<CorrectDetail>> getCorrectDetail(@Path("ueId") int userEssayId, @Path("ssId") int ueSubjectId);

    //试题解析列表
    @GET()
    Observable<PagingBean<List<SubjectInfo>>> loadSubjectInfoPage(@Url String url);

    //评价提交

    //批改评价提交
    @FormUrlEncoded
    @POST("api/essay/userEvaluate/{ueId}/submit")
    Observable<CommonResult> submitEssayEvaluate(@Path("ueId") int ueId, @Field("submitData") String evaluateSubmitData);

    //评价详情
    @GET("api/essay/userEvaluate/{ueId}")
    Observable<BaseBean<CorrectEvaluate>> getCorrectEvaluate(@Path("ueId") int ueId);

    //批改试卷详情
    @GET("api/essay/userPaper/{ueId}")
    Observable<BaseBean<CorrectSubject>> getCorrectSubject(@Path("ueId") int ueId);

    //试题解析试题内容列表
    @GET()
    Observable<PagingBean<List<SubjectInfo>>> loadSubjectInfoList(@Url String url);


    //个人信息设置

    //更新昵称
    @FormUrlEncoded
    @POST("api/setUserNickname")
    Observable<CommonResult> updateNickname(@Field("nickname") String nickName);

    //个人信息
    @GET("api/userInfo")
    Observable<BaseBean<UserInfo>> getUserInfo();

    //科目图表数据
    @GET("api/subjectType/{subTypeId}/uData")
    Observable<BaseBean<GradeChartData>> getSubjectTypeGrade(@Path("subTypeId") int subTypeId);


    //版本更新
    @GET("api/appversion/last")
    Observable<BaseBean<UpVersionInfo>> getLastVersion(@Query("system") String system);

    //获取测试题
    @GET("api/subjectType/{subTypeId}/assess/doing")
    Observable<BaseBean<Assessment>> getDoingAssess(@Path("subTypeId") int subTypeId);
}
