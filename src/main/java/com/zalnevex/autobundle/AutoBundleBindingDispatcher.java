/*
 * Routes a Bundle operation to the per-type helper class that matches a runtime object, for a
 * fixed set of 84 screen types. Each of the three methods runs an if/else-if chain of instanceof
 * tests. It casts the target to the first type that matches, calls that type's static helper, and
 * returns a boolean saying whether any branch matched. The two-argument bind and pack accept all
 * 84 types in the same order, while the one-argument bind accepts only the 29 types imported from
 * fragment and webView packages. The class keeps no state, so calls can come in any order and do
 * not depend on one another.
 */
package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEditActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEditActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEvaluateActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEvaluateActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerHintActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerHintActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerScanActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerScanActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerSubmitActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerSubmitActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYNativePlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYNativePlayerActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CropActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.CropActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OnceTipActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OnceTipActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OneAudioPlayActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OneAudioPlayActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderAddressActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderAddressActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderPayActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderPayActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.PDFViewActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.PDFViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.ProductSizeDialogActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.ProductSizeDialogActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragmentAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragmentAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.webView.TKWebViewFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.webView.TKWebViewFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InfoCollectionActivity;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InfoCollectionActivityAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InputVerCodeActivity;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.InputVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.SetOrCheckSafeVerActivity;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.SetOrCheckSafeVerActivityAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.AreaPostInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.AreaPostInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.ClassInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.ClassInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.CourseInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.CourseInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.ExamInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.ExamInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.IdentityInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.IdentityInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.SKInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.SKInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CollectListFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CollectListFragmentAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CourseHallFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CourseHallFragmentAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MSCourseHomeFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MSCourseHomeFragmentAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineCourseFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineCourseFragmentAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.SlCourseHomeFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.SlCourseHomeFragmentAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live.CourseListActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live.CourseListActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragmentAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragmentAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectEvaluateActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectEvaluateActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectPictureActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectPictureActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectDetailActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseEvaluateActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseEvaluateActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandCalendarActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandCalendarActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.PrintReportActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.PrintReportActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSExamInfoActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSExamInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CExamInfoActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CExamInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskDetailActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskRecordActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskRecordActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskSubjectActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentAnswerSheetFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentAnswerSheetFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentLastPagerFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentLastPagerFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentResultFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.AssessmentResultFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectAnswerFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectAnswerFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectSubjectDetailFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectSubjectDetailFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseExpandListFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseExpandListFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseIntroduceFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseIntroduceFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectAnalysisDetailFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectAnalysisDetailFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectInfoFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectInfoFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.TFPlanFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.TFPlanFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragmentAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragmentAutoBundle;

/**
 * Implements AutoBundleDispatcher with no fields, so the result of every call depends only on the
 * target's runtime class and the helper it reaches. The class is final, so its chains cannot be
 * widened by subclassing. A new type has to be added by editing each method that should accept it,
 * keeping the three chains in step.
 */
public final class AutoBundleBindingDispatcher implements AutoBundleDispatcher {

    /**
     * Picks a helper by testing the target against each supported type in turn and passes the
     * caller's bundle reference on unchanged. The bundle is not read, copied or checked here, so
     * what happens to it is decided wholly by the chosen helper. Returns true once one helper has
     * been called and has returned normally. Returns false when the target matches none of the 84
     * types, in which case the bundle is never handed to any helper.
     */
    @Override
    public boolean bind(@NonNull Object target, @NonNull Bundle bundle) {
        // Tests run top to bottom and stop at the first match. If the target is an instance of two
        // listed types through inheritance, only the branch tested first runs. A subclass of a
        // listed type that is not itself listed also lands in its parent's branch and gets the
        // parent's helper. To give such a subclass its own helper, its test must sit above the
        // parent's test in every chain that routes it.
        if (target instanceof AATAnswerEditActivity) {
            // This cast cannot fail because it repeats the type checked by the instanceof just
            // above. Every later branch keeps the same pattern. A new branch must cast to exactly
            // the type it tested, so the guarantee still holds.
            AATAnswerEditActivityAutoBundle.bind((AATAnswerEditActivity)target, bundle);
        } else if (target instanceof AATAnswerEvaluateActivity) {
            AATAnswerEvaluateActivityAutoBundle.bind((AATAnswerEvaluateActivity)target, bundle);
        } else if (target instanceof AATAnswerHintActivity) {
            AATAnswerHintActivityAutoBundle.bind((AATAnswerHintActivity)target, bundle);
        } else if (target instanceof AATAnswerScanActivity) {
            AATAnswerScanActivityAutoBundle.bind((AATAnswerScanActivity)target, bundle);
        } else if (target instanceof AATAnswerSubmitActivity) {
            AATAnswerSubmitActivityAutoBundle.bind((AATAnswerSubmitActivity)target, bundle);
        } else if (target instanceof BJYNativePlayerActivity) {
            BJYNativePlayerActivityAutoBundle.bind((BJYNativePlayerActivity)target, bundle);
        } else if (target instanceof BJYVideoPlayerActivity) {
            BJYVideoPlayerActivityAutoBundle.bind((BJYVideoPlayerActivity)target, bundle);
        } else if (target instanceof CropActivity) {
            // Worked example: for a CropActivity target, the seven tests above fail and this
            // eighth test matches. CropActivityAutoBundle.bind then receives the cast target with
            // the caller's bundle, the chain is left, and the method returns true without running
            // any later test.
            CropActivityAutoBundle.bind((CropActivity)target, bundle);
        } else if (target instanceof LectureActivity) {
            LectureActivityAutoBundle.bind((LectureActivity)target, bundle);
        } else if (target instanceof OnceTipActivity) {
            OnceTipActivityAutoBundle.bind((OnceTipActivity)target, bundle);
        } else if (target instanceof OneAudioPlayActivity) {
            OneAudioPlayActivityAutoBundle.bind((OneAudioPlayActivity)target, bundle);
        } else if (target instanceof OrderAddressActivity) {
            OrderAddressActivityAutoBundle.bind((OrderAddressActivity)target, bundle);
        } else if (target instanceof OrderDetailActivity) {
            OrderDetailActivityAutoBundle.bind((OrderDetailActivity)target, bundle);
        } else if (target instanceof OrderPayActivity) {
            OrderPayActivityAutoBundle.bind((OrderPayActivity)target, bundle);
        } else if (target instanceof PDFViewActivity) {
            PDFViewActivityAutoBundle.bind((PDFViewActivity)target, bundle);
        } else if (target instanceof ProductSizeDialogActivity) {
            ProductSizeDialogActivityAutoBundle.bind((ProductSizeDialogActivity)target, bundle);
        } else if (target instanceof SubjectInfoActivity) {
            SubjectInfoActivityAutoBundle.bind((SubjectInfoActivity)target, bundle);
        } else if (target instanceof WebViewActivity) {
            // Last of the eighteen common-module activity types. The chain follows the module
            // groups of the imports in the order common, login, main, mianshi, shenlun, listing
            // each module's activity types before its fragment types. That order has no effect on
            // results unless listed types are related by inheritance.
            WebViewActivityAutoBundle.bind((WebViewActivity)target, bundle);
        } else if (target instanceof SubjectAnalysisListFragment) {
            // First of the 29 types imported from fragment or webView packages. Each of these also
            // appears in the one-argument bind below, so they are the only targets for which both
            // forms of bind can return true.
            SubjectAnalysisListFragmentAutoBundle.bind((SubjectAnalysisListFragment)target, bundle);
        } else if (target instanceof VideoAnalysisListFragment) {
            VideoAnalysisListFragmentAutoBundle.bind((VideoAnalysisListFragment)target, bundle);
        } else if (target instanceof TKWebViewFragment) {
            // TKWebViewFragment comes from a webView package rather than a fragment package. It is
            // still handled with the same cast-and-call pattern and is also routed by the
            // one-argument bind.
            TKWebViewFragmentAutoBundle.bind((TKWebViewFragment)target, bundle);
        } else if (target instanceof GetVerCodeActivity) {
            // Login-module types start here: four activity types, then six fragment types. Each is
            // routed with the same cast-and-call pattern.
            GetVerCodeActivityAutoBundle.bind((GetVerCodeActivity)target, bundle);
        } else if (target instanceof InfoCollectionActivity) {
            InfoCollectionActivityAutoBundle.bind((InfoCollectionActivity)target, bundle);
        } else if (target instanceof InputVerCodeActivity) {
            InputVerCodeActivityAutoBundle.bind((InputVerCodeActivity)target, bundle);
        } else if (target instanceof SetOrCheckSafeVerActivity) {
            SetOrCheckSafeVerActivityAutoBundle.bind((SetOrCheckSafeVerActivity)target, bundle);
        } else if (target instanceof AreaPostInfoFragment) {
            AreaPostInfoFragmentAutoBundle.bind((AreaPostInfoFragment)target, bundle);
        } else if (target instanceof ClassInfoFragment) {
            ClassInfoFragmentAutoBundle.bind((ClassInfoFragment)target, bundle);
        } else if (target instanceof CourseInfoFragment) {
            CourseInfoFragmentAutoBundle.bind((CourseInfoFragment)target, bundle);
        } else if (target instanceof ExamInfoFragment) {
            ExamInfoFragmentAutoBundle.bind((ExamInfoFragment)target, bundle);
        } else if (target instanceof IdentityInfoFragment) {
            IdentityInfoFragmentAutoBundle.bind((IdentityInfoFragment)target, bundle);
        } else if (target instanceof SKInfoFragment) {
            SKInfoFragmentAutoBundle.bind((SKInfoFragment)target, bundle);
        } else if (target instanceof CourseMoreActivity) {
            // Main-module types start here: three activity types, then five fragment types.
            CourseMoreActivityAutoBundle.bind((CourseMoreActivity)target, bundle);
        } else if (target instanceof FinishCourseActivity) {
            FinishCourseActivityAutoBundle.bind((FinishCourseActivity)target, bundle);
        } else if (target instanceof MainActivity) {
            // MainActivity is accepted by this method and by pack, but not by the one-argument
            // bind, which tests no activity types.
            MainActivityAutoBundle.bind((MainActivity)target, bundle);
        } else if (target instanceof CollectListFragment) {
            CollectListFragmentAutoBundle.bind((CollectListFragment)target, bundle);
        } else if (target instanceof CourseHallFragment) {
            CourseHallFragmentAutoBundle.bind((CourseHallFragment)target, bundle);
        } else if (target instanceof MineCourseFragment) {
            // MineCourseFragment is tested before MSCourseHomeFragment here and in both other
            // chains, which is the reverse of their import order. Because tests stop at the first
            // match, the order between these two matters only if one of them extends the other.
            MineCourseFragmentAutoBundle.bind((MineCourseFragment)target, bundle);
        } else if (target instanceof MSCourseHomeFragment) {
            MSCourseHomeFragmentAutoBundle.bind((MSCourseHomeFragment)target, bundle);
        } else if (target instanceof SlCourseHomeFragment) {
            SlCourseHomeFragmentAutoBundle.bind((SlCourseHomeFragment)target, bundle);
        } else if (target instanceof BaoKaoInfoActivity) {
            // Mianshi-module types start here: ten activity types from its base, live, respond and
            // tiku packages, then three fragment types.
            BaoKaoInfoActivityAutoBundle.bind((BaoKaoInfoActivity)target, bundle);
        } else if (target instanceof CourseListActivity) {
            CourseListActivityAutoBundle.bind((CourseListActivity)target, bundle);
        } else if (target instanceof ExercisesCommentActivity) {
            ExercisesCommentActivityAutoBundle.bind((ExercisesCommentActivity)target, bundle);
        } else if (target instanceof ExercisesDetailActivity) {
            ExercisesDetailActivityAutoBundle.bind((ExercisesDetailActivity)target, bundle);
        } else if (target instanceof ExercisesListActivity) {
            ExercisesListActivityAutoBundle.bind((ExercisesListActivity)target, bundle);
        } else if (target instanceof ExercisesRecordActivity) {
            ExercisesRecordActivityAutoBundle.bind((ExercisesRecordActivity)target, bundle);
        } else if (target instanceof ExercisesSubjectActivity) {
            ExercisesSubjectActivityAutoBundle.bind((ExercisesSubjectActivity)target, bundle);
        } else if (target instanceof TKMSDetailActivity) {
            TKMSDetailActivityAutoBundle.bind((TKMSDetailActivity)target, bundle);
        } else if (target instanceof TKMSRecordActivity) {
            TKMSRecordActivityAutoBundle.bind((TKMSRecordActivity)target, bundle);
        } else if (target instanceof TKMSSubjectActivity) {
            TKMSSubjectActivityAutoBundle.bind((TKMSSubjectActivity)target, bundle);
        } else if (target instanceof ExercisesContentFragment) {
            // The three mianshi fragment types from here on also appear in the one-argument bind,
            // in this same order.
            ExercisesContentFragmentAutoBundle.bind((ExercisesContentFragment)target, bundle);
        } else if (target instanceof ExercisesSubjectResultFragment) {
            ExercisesSubjectResultFragmentAutoBundle.bind((ExercisesSubjectResultFragment)target, bundle);
        } else if (target instanceof TKMSContentFragment) {
            TKMSContentFragmentAutoBundle.bind((TKMSContentFragment)target, bundle);
        } else if (target instanceof AssessmentActivity) {
            // Shenlun-module types start here: twenty activity types from its base, bishi and
            // interview packages, then twelve fragment types. Within each group they are ordered
            // by simple name rather than by package, so the interview types sit between the bishi
            // and base types.
            AssessmentActivityAutoBundle.bind((AssessmentActivity)target, bundle);
        } else if (target instanceof BSBaoKaoInfoActivity) {
            BSBaoKaoInfoActivityAutoBundle.bind((BSBaoKaoInfoActivity)target, bundle);
        } else if (target instanceof BSExamInfoActivity) {
            BSExamInfoActivityAutoBundle.bind((BSExamInfoActivity)target, bundle);
        } else if (target instanceof CBaoKaoInfoActivity) {
            CBaoKaoInfoActivityAutoBundle.bind((CBaoKaoInfoActivity)target, bundle);
        } else if (target instanceof CExamInfoActivity) {
            CExamInfoActivityAutoBundle.bind((CExamInfoActivity)target, bundle);
        } else if (target instanceof CorrectEvaluateActivity) {
            CorrectEvaluateActivityAutoBundle.bind((CorrectEvaluateActivity)target, bundle);
        } else if (target instanceof CorrectPictureActivity) {
            CorrectPictureActivityAutoBundle.bind((CorrectPictureActivity)target, bundle);
        } else if (target instanceof CorrectSubjectActivity) {
            CorrectSubjectActivityAutoBundle.bind((CorrectSubjectActivity)target, bundle);
        } else if (target instanceof CorrectSubjectDetailActivity) {
            // CorrectSubjectDetailActivity and CorrectSubjectDetailFragment are separate branches.
            // Each is cast to its own class and sent to its own helper.
            CorrectSubjectDetailActivityAutoBundle.bind((CorrectSubjectDetailActivity)target, bundle);
        } else if (target instanceof CourseAATDetailActivity) {
            CourseAATDetailActivityAutoBundle.bind((CourseAATDetailActivity)target, bundle);
        } else if (target instanceof CourseCardActivity) {
            CourseCardActivityAutoBundle.bind((CourseCardActivity)target, bundle);
        } else if (target instanceof CourseEvaluateActivity) {
            CourseEvaluateActivityAutoBundle.bind((CourseEvaluateActivity)target, bundle);
        } else if (target instanceof CourseExpandCalendarActivity) {
            CourseExpandCalendarActivityAutoBundle.bind((CourseExpandCalendarActivity)target, bundle);
        } else if (target instanceof CourseExpandListActivity) {
            // CourseExpandListActivity here and CourseExpandListFragment further down are distinct
            // types with their own helpers. A target is matched by its runtime class, never by the
            // similarity of names.
            CourseExpandListActivityAutoBundle.bind((CourseExpandListActivity)target, bundle);
        } else if (target instanceof CourseListViewActivity) {
            CourseListViewActivityAutoBundle.bind((CourseListViewActivity)target, bundle);
        } else if (target instanceof MSTaskDetailActivity) {
            MSTaskDetailActivityAutoBundle.bind((MSTaskDetailActivity)target, bundle);
        } else if (target instanceof MSTaskRecordActivity) {
            MSTaskRecordActivityAutoBundle.bind((MSTaskRecordActivity)target, bundle);
        } else if (target instanceof MSTaskSubjectActivity) {
            MSTaskSubjectActivityAutoBundle.bind((MSTaskSubjectActivity)target, bundle);
        } else if (target instanceof NativeAnalysisDetailActivity) {
            NativeAnalysisDetailActivityAutoBundle.bind((NativeAnalysisDetailActivity)target, bundle);
        } else if (target instanceof PrintReportActivity) {
            PrintReportActivityAutoBundle.bind((PrintReportActivity)target, bundle);
        } else if (target instanceof AssessmentAnswerSheetFragment) {
            AssessmentAnswerSheetFragmentAutoBundle.bind((AssessmentAnswerSheetFragment)target, bundle);
        } else if (target instanceof AssessmentLastPagerFragment) {
            AssessmentLastPagerFragmentAutoBundle.bind((AssessmentLastPagerFragment)target, bundle);
        } else if (target instanceof AssessmentResultFragment) {
            AssessmentResultFragmentAutoBundle.bind((AssessmentResultFragment)target, bundle);
        } else if (target instanceof CorrectAnswerFragment) {
            CorrectAnswerFragmentAutoBundle.bind((CorrectAnswerFragment)target, bundle);
        } else if (target instanceof CorrectSubjectDetailFragment) {
            CorrectSubjectDetailFragmentAutoBundle.bind((CorrectSubjectDetailFragment)target, bundle);
        } else if (target instanceof CourseExpandListFragment) {
            CourseExpandListFragmentAutoBundle.bind((CourseExpandListFragment)target, bundle);
        } else if (target instanceof CourseIntroduceFragment) {
            CourseIntroduceFragmentAutoBundle.bind((CourseIntroduceFragment)target, bundle);
        } else if (target instanceof MSTaskContentFragment) {
            MSTaskContentFragmentAutoBundle.bind((MSTaskContentFragment)target, bundle);
        } else if (target instanceof MSTaskSubjectResultFragment) {
            MSTaskSubjectResultFragmentAutoBundle.bind((MSTaskSubjectResultFragment)target, bundle);
        } else if (target instanceof SubjectAnalysisDetailFragment) {
            SubjectAnalysisDetailFragmentAutoBundle.bind((SubjectAnalysisDetailFragment)target, bundle);
        } else if (target instanceof SubjectInfoFragment) {
            // SubjectInfoFragment here and SubjectInfoActivity in the common-module group are
            // different types reached through different helpers.
            SubjectInfoFragmentAutoBundle.bind((SubjectInfoFragment)target, bundle);
        } else if (target instanceof TFPlanFragment) {
            // TFPlanFragment is the last of the 84 tests. A target of an unlisted type therefore
            // costs 84 failed instanceof checks before false is returned. A listed type costs as
            // many checks as its position: one for AATAnswerEditActivity and 84 for
            // TFPlanFragment.
            TFPlanFragmentAutoBundle.bind((TFPlanFragment)target, bundle);
        } else {
            // False tells the caller that the target's class has no helper in this chain and that
            // the bundle went to no helper.
            return false;
        }

        // True means only that one helper ran and returned. It does not report whether the helper
        // found or changed anything. An exception thrown by a helper leaves the method before this
        // line, so the caller sees the exception instead of a result.
        return true;
    }

    /**
     * Calls the one-argument bind helper of the matching type. No bundle passes through here, so
     * whatever input that helper uses is its own concern. Only the 29 fragment and webView types
     * are tested. Each of the 55 activity types, which the two-argument bind and pack accept,
     * falls through to false here.
     */
    @Override
    public boolean bind(@NonNull Object target) {
        // These types are tested in the same relative order as in the other two chains, so a type
        // keeps the same priority whichever form of bind is called.
        if (target instanceof SubjectAnalysisListFragment) {
            SubjectAnalysisListFragmentAutoBundle.bind((SubjectAnalysisListFragment)target);
        } else if (target instanceof VideoAnalysisListFragment) {
            VideoAnalysisListFragmentAutoBundle.bind((VideoAnalysisListFragment)target);
        } else if (target instanceof TKWebViewFragment) {
            TKWebViewFragmentAutoBundle.bind((TKWebViewFragment)target);
        } else if (target instanceof AreaPostInfoFragment) {
            AreaPostInfoFragmentAutoBundle.bind((AreaPostInfoFragment)target);
        } else if (target instanceof ClassInfoFragment) {
            // Worked example: for a ClassInfoFragment target, the tests for
            // SubjectAnalysisListFragment, VideoAnalysisListFragment, TKWebViewFragment and
            // AreaPostInfoFragment fail. The fifth test matches, ClassInfoFragmentAutoBundle.bind
            // receives the cast target, and the method returns true.
            ClassInfoFragmentAutoBundle.bind((ClassInfoFragment)target);
        } else if (target instanceof CourseInfoFragment) {
            CourseInfoFragmentAutoBundle.bind((CourseInfoFragment)target);
        } else if (target instanceof ExamInfoFragment) {
            ExamInfoFragmentAutoBundle.bind((ExamInfoFragment)target);
        } else if (target instanceof IdentityInfoFragment) {
            IdentityInfoFragmentAutoBundle.bind((IdentityInfoFragment)target);
        } else if (target instanceof SKInfoFragment) {
            SKInfoFragmentAutoBundle.bind((SKInfoFragment)target);
        } else if (target instanceof CollectListFragment) {
            CollectListFragmentAutoBundle.bind((CollectListFragment)target);
        } else if (target instanceof CourseHallFragment) {
            CourseHallFragmentAutoBundle.bind((CourseHallFragment)target);
        } else if (target instanceof MineCourseFragment) {
            MineCourseFragmentAutoBundle.bind((MineCourseFragment)target);
        } else if (target instanceof MSCourseHomeFragment) {
            MSCourseHomeFragmentAutoBundle.bind((MSCourseHomeFragment)target);
        } else if (target instanceof SlCourseHomeFragment) {
            SlCourseHomeFragmentAutoBundle.bind((SlCourseHomeFragment)target);
        } else if (target instanceof ExercisesContentFragment) {
            ExercisesContentFragmentAutoBundle.bind((ExercisesContentFragment)target);
        } else if (target instanceof ExercisesSubjectResultFragment) {
            ExercisesSubjectResultFragmentAutoBundle.bind((ExercisesSubjectResultFragment)target);
        } else if (target instanceof TKMSContentFragment) {
            TKMSContentFragmentAutoBundle.bind((TKMSContentFragment)target);
        } else if (target instanceof AssessmentAnswerSheetFragment) {
            AssessmentAnswerSheetFragmentAutoBundle.bind((AssessmentAnswerSheetFragment)target);
        } else if (target instanceof AssessmentLastPagerFragment) {
            AssessmentLastPagerFragmentAutoBundle.bind((AssessmentLastPagerFragment)target);
        } else if (target instanceof AssessmentResultFragment) {
            AssessmentResultFragmentAutoBundle.bind((AssessmentResultFragment)target);
        } else if (target instanceof CorrectAnswerFragment) {
            CorrectAnswerFragmentAutoBundle.bind((CorrectAnswerFragment)target);
        } else if (target instanceof CorrectSubjectDetailFragment) {
            CorrectSubjectDetailFragmentAutoBundle.bind((CorrectSubjectDetailFragment)target);
        } else if (target instanceof CourseExpandListFragment) {
            CourseExpandListFragmentAutoBundle.bind((CourseExpandListFragment)target);
        } else if (target instanceof CourseIntroduceFragment) {
            CourseIntroduceFragmentAutoBundle.bind((CourseIntroduceFragment)target);
        } else if (target instanceof MSTaskContentFragment) {
            MSTaskContentFragmentAutoBundle.bind((MSTaskContentFragment)target);
        } else if (target instanceof MSTaskSubjectResultFragment) {
            MSTaskSubjectResultFragmentAutoBundle.bind((MSTaskSubjectResultFragment)target);
        } else if (target instanceof SubjectAnalysisDetailFragment) {
            SubjectAnalysisDetailFragmentAutoBundle.bind((SubjectAnalysisDetailFragment)target);
        } else if (target instanceof SubjectInfoFragment) {
            SubjectInfoFragmentAutoBundle.bind((SubjectInfoFragment)target);
        } else if (target instanceof TFPlanFragment) {
            // TFPlanFragment is the last of the 29 tests here. A target that matches nothing costs
            // 29 failed checks before false, far fewer than the 84 of the two-argument chains.
            TFPlanFragmentAutoBundle.bind((TFPlanFragment)target);
        } else {
            return false;
        }

        // As in the two-argument form, true reports only that a helper was called and returned
        // without throwing.
        return true;
    }

    /**
     * Tests the same 84 types in the same order as the two-argument bind and sends the match to
     * that type's static pack helper along with the caller's bundle. Because the two lists are
     * identical, every target accepted by the two-argument bind is accepted here too, and the
     * other way round. A type added to only one of the two chains would get true from one method
     * and false from the other.
     */
    @Override
    public boolean pack(@NonNull Object target, @NonNull Bundle bundle) {
        // The caller supplies the bundle and keeps its reference. This method hands that same
        // reference to the helper and returns only the match flag, so any effect on the bundle is
        // visible through the caller's own reference.
        if (target instanceof AATAnswerEditActivity) {
            // The cast repeats the type just tested, so it cannot throw. The first-match rule
            // applies here exactly as in the two-argument bind.
            AATAnswerEditActivityAutoBundle.pack((AATAnswerEditActivity)target, bundle);
        } else if (target instanceof AATAnswerEvaluateActivity) {
            AATAnswerEvaluateActivityAutoBundle.pack((AATAnswerEvaluateActivity)target, bundle);
        } else if (target instanceof AATAnswerHintActivity) {
            AATAnswerHintActivityAutoBundle.pack((AATAnswerHintActivity)target, bundle);
        } else if (target instanceof AATAnswerScanActivity) {
            AATAnswerScanActivityAutoBundle.pack((AATAnswerScanActivity)target, bundle);
        } else if (target instanceof AATAnswerSubmitActivity) {
            AATAnswerSubmitActivityAutoBundle.pack((AATAnswerSubmitActivity)target, bundle);
        } else if (target instanceof BJYNativePlayerActivity) {
            BJYNativePlayerActivityAutoBundle.pack((BJYNativePlayerActivity)target, bundle);
        } else if (target instanceof BJYVideoPlayerActivity) {
            BJYVideoPlayerActivityAutoBundle.pack((BJYVideoPlayerActivity)target, bundle);
        } else if (target instanceof CropActivity) {
            CropActivityAutoBundle.pack((CropActivity)target, bundle);
        } else if (target instanceof LectureActivity) {
            LectureActivityAutoBundle.pack((LectureActivity)target, bundle);
        } else if (target instanceof OnceTipActivity) {
            OnceTipActivityAutoBundle.pack((OnceTipActivity)target, bundle);
        } else if (target instanceof OneAudioPlayActivity) {
            OneAudioPlayActivityAutoBundle.pack((OneAudioPlayActivity)target, bundle);
        } else if (target instanceof OrderAddressActivity) {
            OrderAddressActivityAutoBundle.pack((OrderAddressActivity)target, bundle);
        } else if (target instanceof OrderDetailActivity) {
            OrderDetailActivityAutoBundle.pack((OrderDetailActivity)target, bundle);
        } else if (target instanceof OrderPayActivity) {
            OrderPayActivityAutoBundle.pack((OrderPayActivity)target, bundle);
        } else if (target instanceof PDFViewActivity) {
            PDFViewActivityAutoBundle.pack((PDFViewActivity)target, bundle);
        } else if (target instanceof ProductSizeDialogActivity) {
            ProductSizeDialogActivityAutoBundle.pack((ProductSizeDialogActivity)target, bundle);
        } else if (target instanceof SubjectInfoActivity) {
            SubjectInfoActivityAutoBundle.pack((SubjectInfoActivity)target, bundle);
        } else if (target instanceof WebViewActivity) {
            // End of the common-module activity types. The fragment and webView types that follow
            // are the same 29 routed by both forms of bind.
            WebViewActivityAutoBundle.pack((WebViewActivity)target, bundle);
        } else if (target instanceof SubjectAnalysisListFragment) {
            SubjectAnalysisListFragmentAutoBundle.pack((SubjectAnalysisListFragment)target, bundle);
        } else if (target instanceof VideoAnalysisListFragment) {
            VideoAnalysisListFragmentAutoBundle.pack((VideoAnalysisListFragment)target, bundle);
        } else if (target instanceof TKWebViewFragment) {
            TKWebViewFragmentAutoBundle.pack((TKWebViewFragment)target, bundle);
        } else if (target instanceof GetVerCodeActivity) {
            // Login-module types: four activity types, then six fragment types, as in the
            // two-argument bind.
            GetVerCodeActivityAutoBundle.pack((GetVerCodeActivity)target, bundle);
        } else if (target instanceof InfoCollectionActivity) {
            InfoCollectionActivityAutoBundle.pack((InfoCollectionActivity)target, bundle);
        } else if (target instanceof InputVerCodeActivity) {
            InputVerCodeActivityAutoBundle.pack((InputVerCodeActivity)target, bundle);
        } else if (target instanceof SetOrCheckSafeVerActivity) {
            SetOrCheckSafeVerActivityAutoBundle.pack((SetOrCheckSafeVerActivity)target, bundle);
        } else if (target instanceof AreaPostInfoFragment) {
            AreaPostInfoFragmentAutoBundle.pack((AreaPostInfoFragment)target, bundle);
        } else if (target instanceof ClassInfoFragment) {
            ClassInfoFragmentAutoBundle.pack((ClassInfoFragment)target, bundle);
        } else if (target instanceof CourseInfoFragment) {
            CourseInfoFragmentAutoBundle.pack((CourseInfoFragment)target, bundle);
        } else if (target instanceof ExamInfoFragment) {
            ExamInfoFragmentAutoBundle.pack((ExamInfoFragment)target, bundle);
        } else if (target instanceof IdentityInfoFragment) {
            IdentityInfoFragmentAutoBundle.pack((IdentityInfoFragment)target, bundle);
        } else if (target instanceof SKInfoFragment) {
            SKInfoFragmentAutoBundle.pack((SKInfoFragment)target, bundle);
        } else if (target instanceof CourseMoreActivity) {
            // Main-module types: three activity types, then five fragment types.
            CourseMoreActivityAutoBundle.pack((CourseMoreActivity)target, bundle);
        } else if (target instanceof FinishCourseActivity) {
            FinishCourseActivityAutoBundle.pack((FinishCourseActivity)target, bundle);
        } else if (target instanceof MainActivity) {
            MainActivityAutoBundle.pack((MainActivity)target, bundle);
        } else if (target instanceof CollectListFragment) {
            CollectListFragmentAutoBundle.pack((CollectListFragment)target, bundle);
        } else if (target instanceof CourseHallFragment) {
            CourseHallFragmentAutoBundle.pack((CourseHallFragment)target, bundle);
        } else if (target instanceof MineCourseFragment) {
            MineCourseFragmentAutoBundle.pack((MineCourseFragment)target, bundle);
        } else if (target instanceof MSCourseHomeFragment) {
            MSCourseHomeFragmentAutoBundle.pack((MSCourseHomeFragment)target, bundle);
        } else if (target instanceof SlCourseHomeFragment) {
            SlCourseHomeFragmentAutoBundle.pack((SlCourseHomeFragment)target, bundle);
        } else if (target instanceof BaoKaoInfoActivity) {
            // Mianshi-module types: ten activity types, then three fragment types.
            BaoKaoInfoActivityAutoBundle.pack((BaoKaoInfoActivity)target, bundle);
        } else if (target instanceof CourseListActivity) {
            CourseListActivityAutoBundle.pack((CourseListActivity)target, bundle);
        } else if (target instanceof ExercisesCommentActivity) {
            ExercisesCommentActivityAutoBundle.pack((ExercisesCommentActivity)target, bundle);
        } else if (target instanceof ExercisesDetailActivity) {
            ExercisesDetailActivityAutoBundle.pack((ExercisesDetailActivity)target, bundle);
        } else if (target instanceof ExercisesListActivity) {
            ExercisesListActivityAutoBundle.pack((ExercisesListActivity)target, bundle);
        } else if (target instanceof ExercisesRecordActivity) {
            ExercisesRecordActivityAutoBundle.pack((ExercisesRecordActivity)target, bundle);
        } else if (target instanceof ExercisesSubjectActivity) {
            ExercisesSubjectActivityAutoBundle.pack((ExercisesSubjectActivity)target, bundle);
        } else if (target instanceof TKMSDetailActivity) {
            TKMSDetailActivityAutoBundle.pack((TKMSDetailActivity)target, bundle);
        } else if (target instanceof TKMSRecordActivity) {
            TKMSRecordActivityAutoBundle.pack((TKMSRecordActivity)target, bundle);
        } else if (target instanceof TKMSSubjectActivity) {
            TKMSSubjectActivityAutoBundle.pack((TKMSSubjectActivity)target, bundle);
        } else if (target instanceof ExercisesContentFragment) {
            ExercisesContentFragmentAutoBundle.pack((ExercisesContentFragment)target, bundle);
        } else if (target instanceof ExercisesSubjectResultFragment) {
            ExercisesSubjectResultFragmentAutoBundle.pack((ExercisesSubjectResultFragment)target, bundle);
        } else if (target instanceof TKMSContentFragment) {
            TKMSContentFragmentAutoBundle.pack((TKMSContentFragment)target, bundle);
        } else if (target instanceof AssessmentActivity) {
            // Shenlun-module types: twenty activity types ordered by simple name across the base,
            // bishi and interview packages, then twelve fragment types.
            AssessmentActivityAutoBundle.pack((AssessmentActivity)target, bundle);
        } else if (target instanceof BSBaoKaoInfoActivity) {
            BSBaoKaoInfoActivityAutoBundle.pack((BSBaoKaoInfoActivity)target, bundle);
        } else if (target instanceof BSExamInfoActivity) {
            BSExamInfoActivityAutoBundle.pack((BSExamInfoActivity)target, bundle);
        } else if (target instanceof CBaoKaoInfoActivity) {
            CBaoKaoInfoActivityAutoBundle.pack((CBaoKaoInfoActivity)target, bundle);
        } else if (target instanceof CExamInfoActivity) {
            CExamInfoActivityAutoBundle.pack((CExamInfoActivity)target, bundle);
        } else if (target instanceof CorrectEvaluateActivity) {
            CorrectEvaluateActivityAutoBundle.pack((CorrectEvaluateActivity)target, bundle);
        } else if (target instanceof CorrectPictureActivity) {
            CorrectPictureActivityAutoBundle.pack((CorrectPictureActivity)target, bundle);
        } else if (target instanceof CorrectSubjectActivity) {
            CorrectSubjectActivityAutoBundle.pack((CorrectSubjectActivity)target, bundle);
        } else if (target instanceof CorrectSubjectDetailActivity) {
            CorrectSubjectDetailActivityAutoBundle.pack((CorrectSubjectDetailActivity)target, bundle);
        } else if (target instanceof CourseAATDetailActivity) {
            CourseAATDetailActivityAutoBundle.pack((CourseAATDetailActivity)target, bundle);
        } else if (target instanceof CourseCardActivity) {
            CourseCardActivityAutoBundle.pack((CourseCardActivity)target, bundle);
        } else if (target instanceof CourseEvaluateActivity) {
            CourseEvaluateActivityAutoBundle.pack((CourseEvaluateActivity)target, bundle);
        } else if (target instanceof CourseExpandCalendarActivity) {
            CourseExpandCalendarActivityAutoBundle.pack((CourseExpandCalendarActivity)target, bundle);
        } else if (target instanceof CourseExpandListActivity) {
            CourseExpandListActivityAutoBundle.pack((CourseExpandListActivity)target, bundle);
        } else if (target instanceof CourseListViewActivity) {
            CourseListViewActivityAutoBundle.pack((CourseListViewActivity)target, bundle);
        } else if (target instanceof MSTaskDetailActivity) {
            MSTaskDetailActivityAutoBundle.pack((MSTaskDetailActivity)target, bundle);
        } else if (target instanceof MSTaskRecordActivity) {
            MSTaskRecordActivityAutoBundle.pack((MSTaskRecordActivity)target, bundle);
        } else if (target instanceof MSTaskSubjectActivity) {
            MSTaskSubjectActivityAutoBundle.pack((MSTaskSubjectActivity)target, bundle);
        } else if (target instanceof NativeAnalysisDetailActivity) {
            NativeAnalysisDetailActivityAutoBundle.pack((NativeAnalysisDetailActivity)target, bundle);
        } else if (target instanceof PrintReportActivity) {
            PrintReportActivityAutoBundle.pack((PrintReportActivity)target, bundle);
        } else if (target instanceof AssessmentAnswerSheetFragment) {
            // First of the twelve shenlun fragment types. Each is sent to its own pack helper even
            // when an activity type has a similar name.
            AssessmentAnswerSheetFragmentAutoBundle.pack((AssessmentAnswerSheetFragment)target, bundle);
        } else if (target instanceof AssessmentLastPagerFragment) {
            AssessmentLastPagerFragmentAutoBundle.pack((AssessmentLastPagerFragment)target, bundle);
        } else if (target instanceof AssessmentResultFragment) {
            AssessmentResultFragmentAutoBundle.pack((AssessmentResultFragment)target, bundle);
        } else if (target instanceof CorrectAnswerFragment) {
            CorrectAnswerFragmentAutoBundle.pack((CorrectAnswerFragment)target, bundle);
        } else if (target instanceof CorrectSubjectDetailFragment) {
            CorrectSubjectDetailFragmentAutoBundle.pack((CorrectSubjectDetailFragment)target, bundle);
        } else if (target instanceof CourseExpandListFragment) {
            CourseExpandListFragmentAutoBundle.pack((CourseExpandListFragment)target, bundle);
        } else if (target instanceof CourseIntroduceFragment) {
            CourseIntroduceFragmentAutoBundle.pack((CourseIntroduceFragment)target, bundle);
        } else if (target instanceof MSTaskContentFragment) {
            MSTaskContentFragmentAutoBundle.pack((MSTaskContentFragment)target, bundle);
        } else if (target instanceof MSTaskSubjectResultFragment) {
            MSTaskSubjectResultFragmentAutoBundle.pack((MSTaskSubjectResultFragment)target, bundle);
        } else if (target instanceof SubjectAnalysisDetailFragment) {
            SubjectAnalysisDetailFragmentAutoBundle.pack((SubjectAnalysisDetailFragment)target, bundle);
        } else if (target instanceof SubjectInfoFragment) {
            SubjectInfoFragmentAutoBundle.pack((SubjectInfoFragment)target, bundle);
        } else if (target instanceof TFPlanFragment) {
            // Last of the 84 tests. Worst-case cost here matches the two-argument bind: 84 failed
            // checks before false.
            TFPlanFragmentAutoBundle.pack((TFPlanFragment)target, bundle);
        } else {
            // False tells the caller that nothing handled the target, so the bundle holds only
            // what the caller put in it.
            return false;
        }

        // True after the matching pack helper returned normally. An exception from that helper
        // propagates to the caller instead.
        return true;
    }
}
