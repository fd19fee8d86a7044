/*
 * Gathers the app's screen changes as static methods that take an Activity or Context and start
 * the fitting screen; no state is kept between calls. openCourseByType forwards to openCourse,
 * which routes fixed tiles by negative courseId, then, for a full Course, asks for missing
 * registration info or exam choice, and only then opens the course by openType. openSubCourse
 * picks a screen or player by the item's type, casting getMappingModel() to that type's
 * extendField class. The interview tile reads the current user from UserInfoManager.
 */
package com.solbedor.shenluntiku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.solbedor.shenluntiku.integration.bjy.PlaybackRoomManager;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OnceTipActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OneAudioPlayActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.PDFViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouBase;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouDianBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouInterviewTask;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouLuBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouMulCorrect;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouPDF;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouReport;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouXingCe;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouZhiBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.SpecialReport;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.OtoCorrectActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.PrintReportActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.TFPlanActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSExamInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CExamInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskDetailActivityAutoBundle;

import me.garrevex.man.util.ToastUtils;

/**
 * Where the app goes: the main screen, one-time tips, a course (by how it opens), a course item
 * (by its type) and a banner.
 */
public class AppNavigator {

    /** Course.examInfo / selectExam values (and their *ForNew twins): the user still has to fill them. */
    private static final int MISSING = 1;

    /** The main screen, as the only screen left in the task (the login screens close). */
    public static void startMainActivity(Activity activity) {
        Intent intent = MainActivityAutoBundle.builder().createIntent(activity);
        // NEW_TASK with CLEAR_TASK removes every existing activity of the task before main starts,
        // so Back from main leaves the app; the flags must be set before startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Shows the full-screen tip of this type, its highlight centred on the view when one is given. */
    public static void showOnceTip(Activity activity, String type, View view) {
        OnceTipActivityAutoBundle.OnceTipBuilder builder = OnceTipActivityAutoBundle.builder(type);
        // With no view, no highlight position is set on the builder.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // getLocationOnScreen gives the view's top-left in screen pixels, and half the width
            // and height is added to reach the centre. Example: a 200x80 view at (40, 300) gives
            // (140, 340); an odd size loses half a pixel to integer division.
            builder.withHightLightPositionX(location[0] + view.getWidth() / 2)
                    .withHightLightPositionY(location[1] + view.getHeight() / 2);
        }
        // The intent is built only after the position is set, so the position goes with it.
        activity.startActivity(builder.toIntent(activity));
    }

    /** Tells that the practice's period is over, so answers can no longer be handed in. */
    public static void showInterviewExcisePeriodTimeTip(Activity activity, String name) {
        // The button has no listener, so it only closes the dialog; name is put in front of the
        // fixed expiry message.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(name + "已过有效期，不能再提交作答")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** A tile or a course from a course list. */
    public static void openCourseByType(Activity activity, Course course) {
        // Course is taken as a CourseBase here; openCourse checks for Course itself, so both entry
        // points share one path.
        openCourse(activity, course);
    }

    /**
     * The fixed tiles (negative ids) open their screens. A course first asks for the registration
     * info and exam card it still lacks, then opens by its openType: 1 outline, 2 cards, 3 list,
     * 4 its web page.
     */
    public static void openCourse(Activity activity, CourseBase course) {
        // A null course opens nothing and does not throw.
        if (course == null) {
            return;
        }
        int courseId = course.getCourseId();
        // Negative ids are fixed tiles: each case returns before the exam checks and openType are
        // read. Any other id, including unlisted negatives, falls through to those steps.
        switch (courseId) {
            case -10:
                activity.startActivity(new Intent(activity, TFPlanActivity.class));
                return;
            case -20:
                activity.startActivity(new Intent(activity, OtoCorrectActivity.class));
                return;
            case -30:
                activity.startActivity(new Intent(activity, ExercisesBankActivity.class));
                return;
            case -40:
                // Without exam type, position and region the list is not opened; the registration
                // screen opens instead, built with 1.
                if (hasInterviewProfile()) {
                    activity.startActivity(ExercisesListActivityAutoBundle.builder().titleName(course.getTitle()).createIntent(activity));
                } else {
                    activity.startActivity(BaoKaoInfoActivityAutoBundle.builder(1).build(activity));
                }
                return;
            case -100:
                // The assessment screen gets the tile title, 0 and 3; openSubCourse opens it for
                // type 10 with the item's subtitle, id and 4.
                activity.startActivity(AssessmentActivityAutoBundle.builder(course.getTitle(), 0, 3).createIntent(activity));
                return;
            default:
                break;
        }
        // Only a full Course has the exam fields; a plain CourseBase goes straight to openType.
        if (course instanceof Course) {
            Course c = (Course) course;
            // Four checks run in order and the first that equals MISSING returns: new-form
            // registration, new-form exam choice, older registration, older exam choice. Example:
            // examInfoForNew 0 and selectExamForNew 1 open CExamInfoActivity and nothing else.
            if (c.getExamInfoForNew() == MISSING) {
                // The second argument is 1 when the exam choice is missing too, else 0, so the
                // registration screen is told of both gaps at once.
                activity.startActivity(CBaoKaoInfoActivityAutoBundle.builder(courseId, c.getSelectExamForNew() == MISSING ? 1 : 0).build(activity));
                return;
            }
            if (c.getSelectExamForNew() == MISSING) {
                activity.startActivity(CExamInfoActivityAutoBundle.builder(courseId).build(activity));
                return;
            }
            if (c.getExamInfo() == MISSING) {
                // Same pattern as the new form, using examInfo and selectExam.
                activity.startActivity(BSBaoKaoInfoActivityAutoBundle.builder(courseId, c.getSelectExam() == MISSING ? 1 : 0).build(activity));
                return;
            }
            if (c.getSelectExam() == MISSING) {
                activity.startActivity(BSExamInfoActivityAutoBundle.builder(courseId).build(activity));
                return;
            }
        }
        // Reached only when every check above passed. openType 1 and any value other than 2, 3 or
        // 4 open the expandable outline.
        switch (course.getOpenType()) {
            case 2:
                activity.startActivity(CourseCardActivityAutoBundle.builder(courseId).createIntent(activity));
                break;
            case 3:
                activity.startActivity(CourseListViewActivityAutoBundle.builder(courseId).createIntent(activity));
                break;
            case 4:
                // No course id goes to the web view, only introduction as the page and the title.
                activity.startActivity(WebViewActivityAutoBundle.builder(course.getIntroduction()).withTitle(course.getTitle()).createIntent(activity));
                break;
            default:
                activity.startActivity(CourseExpandListActivityAutoBundle.builder(courseId).createIntent(activity));
                break;
        }
    }

    /**
     * Opens a course item by its type; source is the course's title.
     */
    public static void openSubCourse(Context context, String source, SubCourse subCourse) {
        // base is model itself when model is a CouBase, else getCouBaseModel(); base only supplies
        // the period fields, while each case casts model to its type's class, which throws
        // ClassCastException if the classes do not match.
        Object model = subCourse.getMappingModel();
        CouBase base = model instanceof CouBase ? (CouBase) model : subCourse.getCouBaseModel();
        int id = subCourse.getUserCourseDetailId();
        // Types 1 and 5 share a case, as do 51, 52 and 60, and 75 and 76 open the same report
        // screen; any type not listed shows a toast asking the user to update.
        switch (subCourse.getType()) {
            case 1:
            case 5:
                context.startActivity(NativeAnalysisDetailActivityAutoBundle.builder(id).createIntent(context));
                break;
            case 10:
                context.startActivity(AssessmentActivityAutoBundle.builder(subCourse.getSubTitle(), id, 4).createIntent(context));
                break;
            case 21:
                // The whole CouZhiBo and the share item go to the live room; unlike type 22,
                // setCourseIds is not called first.
                PlaybackRoomManager.getInstance().enterLiveCourse(context, (CouZhiBo) model, subCourse.getShareItem());
                break;
            case 22:
                CouLuBo luBo = (CouLuBo) model;
                // setCourseIds runs before playRecording, so the manager already holds the item id
                // and fromType when playback starts.
                PlaybackRoomManager.getInstance().setCourseIds(id, subCourse.getFromType());
                PlaybackRoomManager.getInstance().playRecording(context, luBo.getRoomId(), luBo.getToken(), luBo.getSessionId(), source);
                break;
            case 25:
                CouDianBo dianBo = (CouDianBo) model;
                // The player gets source, the item id, the video id, token and title, then desc as
                // introduction and fromType as type.
                context.startActivity(BJYVideoPlayerActivityAutoBundle.builder(source, id, dianBo.getVideoId(), dianBo.getToken(), dianBo.getVideoTitle())
                        .introduction(dianBo.getDesc()).type(subCourse.getFromType()).createIntent(context));
                break;
            case 51:
            case 52:
            case 60:
                // The correction screen is keyed by ueId and takes the period flag and its
                // description from base.
                context.startActivity(CorrectSubjectActivityAutoBundle.builder(((CouMulCorrect) model).getUeId())
                        .setOverPeriodTime(base.getIsOverPeriodTime()).setPeriodTimeDes(base.getOverPeriodTimeDesc()).toIntent(context));
                break;
            case 56:
                context.startActivity(PDFViewActivityAutoBundle.builder(((CouPDF) model).getPdfUrl()).withPdfName(((CouPDF) model).getPdfName()).createIntent(context));
                break;
            case 58:
                // Type 58 ignores model: extendField is parsed again into a MediaInfo by GsonUtils
                // and handed to the audio player.
                MediaInfo audio = GsonUtils.fromJsonElement(subCourse.getExtendField(), MediaInfo.class);
                context.startActivity(OneAudioPlayActivityAutoBundle.builder(audio).toIntent(context));
                break;
            case 70:
                // Keyed by resourceId, with the same two period fields as the correction case.
                context.startActivity(CourseAATDetailActivityAutoBundle.builder(((CouXingCe) model).getResourceId())
                        .setOverPeriodTime(base.getIsOverPeriodTime()).setPeriodTimeDes(base.getOverPeriodTimeDesc()).createIntent(context));
                break;
            case 75:
                CouReport report = (CouReport) model;
                context.startActivity(PrintReportActivityAutoBundle.builder(report.getTitle(), report.getId()).createIntent(context));
                break;
            case 76:
                SpecialReport special = (SpecialReport) model;
                // Same screen and arguments as type 75; only the model class differs.
                context.startActivity(PrintReportActivityAutoBundle.builder(special.getTitle(), special.getId()).createIntent(context));
                break;
            case 80:
                CouInterviewTask task = (CouInterviewTask) model;
                // The interview task opens by uepId and title, again with the period fields from
                // base.
                context.startActivity(MSTaskDetailActivityAutoBundle.builder(task.getUepId(), task.getTitle())
                        .withOverPeriodTime(base.getIsOverPeriodTime()).withPeriodTimeDes(base.getOverPeriodTimeDesc()).createIntent(context));
                break;
            default:
                ToastUtils.show("暂不支持该内容，请升级到最新版本");
                break;
        }
    }

    /** A course banner opens the course's page; any other banner opens its link. */
    public static void openBanner(Activity activity, Banner banner) {
        // The literal comes first in equals, so a null resourceType takes the web branch instead
        // of throwing.
        if ("course".equals(banner.getResourceType())) {
            // resourceValue must be a decimal course id or parseInt throws NumberFormatException;
            // the expandable outline opens whatever the course's openType.
            activity.startActivity(CourseExpandListActivityAutoBundle.builder(Integer.parseInt(banner.getResourceValue())).createIntent(activity));
        } else {
            activity.startActivity(WebViewActivityAutoBundle.builder(banner.getResourceValue()).withTitle(banner.getTitle()).createIntent(activity));
        }
    }

    /** The interview practice needs the user's exam type, position and region first. */
    private static boolean hasInterviewProfile() {
        // A null user or any null part returns false; each part must also report isNotNull(), and
        // the && chain stops at the first failure.
        UserInfo user = UserInfoManager.getInstance().getUserInfo();
        return user != null && user.getExamType() != null && user.getExamType().isNotNull()
                && user.getOccupation() != null && user.getOccupation().isNotNull()
                && user.getDistrict() != null && user.getDistrict().isNotNull();
    }
}
