/*
 * The screen starts by recording its open time, filling the prompt and material rows from the
 * bundled subject, and starting speech of the prompt. Later state, error and progress callbacks
 * from the shared speech controller drive the spinning voice icon, a failure toast and the
 * read-percentage bar. Each of the three collapsible reference sections shows its content only
 * after the user picks the "view anyway" button in a warning dialog. The dialog's other button,
 * like the start button, opens TKMSRecordActivity with the same ids, subject and start time and
 * closes this screen. A back press asks for confirmation first, and an event with code 2000 closes
 * the screen.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.tts.client.SpeechError;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.mianshi.di.SubjectComponent;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ExamModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubjectPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one interview subject before answering. It reads the prompt aloud through the shared
 * TtsController, lists the materials, and puts reference answers behind a confirmation dialog. The
 * listener added in initTtsListener is removed in onDestroy.
 */
public class TKMSSubjectActivity extends MvpActivity<SubjectPresenter> implements SynthesizeListener,InterviewBlankContract.View2 {

    @BindView(R.id.voicePlayIco)
    ImageView voicePlayIco;
    @BindView(R.id.tiBenIV)
    ImageView tiBenIV;
    @BindView(R.id.tiBenView)
    LinearLayout tiBenView;
    @BindView(R.id.tiBenContentTV)
    TextView tiBenContentTV;
    @BindView(R.id.materialsView)
    LinearLayout materialsView;
    @BindView(R.id.materialsFL)
    LinearLayout materialsFL;
    @BindView(R.id.startBtn)
    TextView startBtn;

    @BindView((R.id.progressBar))
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.progressTV)
    TextView progressTV;

    @BindView(R.id.modelLayout)
    LinearLayout modelLayout;
    @BindView(R.id.modelView)
    LinearLayout modelView;
    @BindView(R.id.modelTitleTV)
    TextView modelTitleTV;
    @BindView(R.id.modelArrowIV)
    ImageView modelArrowIV;
    @BindView(R.id.modelVoiceView)
    PlayVoiceView modelVoiceView;

    @BindView(R.id.explainLayout)
    LinearLayout explainLayout;
    @BindView(R.id.explainView)
    LinearLayout explainView;
    @BindView(R.id.explainTitleTV)
    TextView explainTitleTV;
    @BindView(R.id.explainArrowIV)
    ImageView explainArrowIV;
    @BindView(R.id.explainVoiceView)
    PlayVoiceView explainVoiceView;

    @BindView(R.id.analysisLayout)
    LinearLayout analysisLayout;
    @BindView(R.id.analysisView)
    LinearLayout analysisView;
    @BindView(R.id.analysisTitleTV)
    TextView analysisTitleTV;
    @BindView(R.id.analysisArrowIV)
    ImageView analysisArrowIV;
    @BindView(R.id.analysisContentTV)
    TextView analysisContentTV;


    /**
     * TKMSSubjectActivityAutoBundle.bind fills these fields and throws if any of position, uepId,
     * epId or subject is missing from the bundle.
     */
    @AutoBundleField
    int position;
    @AutoBundleField
    int uepId;
    @AutoBundleField
    int epId;
    @AutoBundleField
    InterviewSubject subject;
    /**
     * Stays -1 unless the bundle holds the key, and is forwarded unchanged to the record screen.
     */
    @AutoBundleField(required = false)
    int paperState=-1;

    /**
     * Set once in initData and handed to the record screen in openRecordActivity.
     */
    long startTime;
    LayoutInflater inflater = null;

    /**
     * The animation is built lazily and reused. voiceAnimating stops repeated SPEAKING callbacks
     * from restarting the rotation from zero.
     */
    RotateAnimation rotateAnimation = null;
    boolean voiceAnimating = false;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds a SubjectComponent whose feature module is an ExamModule bound to this activity,
        // then injects into this instance.
        SubjectComponent.builder().setAppComponent(appComponent).setFeatureComponent(new ExamModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters. The inflater must exist before initSubjectViews inflates material rows, and the
        // listener must be added before speak so the first state callbacks reach this activity.
        startTime = System.currentTimeMillis();
        inflater = LayoutInflater.from(this);
        // A status of 1 gives the question title, and any other status gives the "my answer"
        // title.
        if(subject.getStatus()==1){
            setTitle("面试题目");
        }else{
            setTitle("我的作答");
        }

        initTtsListener();
        initSubjectViews();
        initClickListeners();
        // The state and error callbacks below compare their utteranceId with this same content
        // string to tell this prompt's speech from any other.
        TtsController.getInstance().speak(subject.getContent());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_tiku_interview_subject;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Left empty, along with showLoading and hideLoading, so presenter messages and loading
     * requests have no visible effect on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

        /**
         * Back never leaves directly. The negative button opens ExercisesBankActivity and then
         * runs the default back handling. The positive button gets no listener here.
         */
        @Override
    public void onBackPressedSupport() {


        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");

        materialDialog.setNegativeButton("退出", view -> {
            activity.startActivity(new Intent(activity, ExercisesBankActivity.class));
            // The qualified super call is needed to reach the base class handling from inside the
            // lambda; a plain onBackPressedSupport() would show this dialog again.
            TKMSSubjectActivity.super.onBackPressedSupport();

        });
        materialDialog.setPositiveButton("继续作答");
        materialDialog.show();
    }

    @Override
    protected void onPause() {
        // Stopping here keeps the prompt from being read on while the screen is hidden.
        TtsController.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addListener in initTtsListener. Without it the shared controller keeps calling into a
        // destroyed activity.
        TtsController.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    private void initTtsListener() {
        TtsController.getInstance().addListener(this);
    }

    private void initSubjectViews() {
        tiBenContentTV.setText(subject.getContent());

        // Clearing first means a repeated call rebuilds the rows instead of appending duplicates.
        materialsFL.removeAllViews();
        // A null or empty material list hides the whole materials section.
        if(subject.getDataList()==null||subject.getDataList().size()==0){
            materialsView.setVisibility(View.GONE);
        }else{
            materialsView.setVisibility(View.VISIBLE);
            for(InterviewSubject.SubjectData datum : subject.getDataList()) {
                // Type 1 is rendered as rich text and type 5 goes through the image loader. Items
                // of any other type are skipped without a row.
                if(datum.getType()==1){
                    // With a null parent, the layout_* attributes on the inflated root are
                    // ignored, and materialsFL applies its own default layout params on addView.
                    TextView tv = (TextView) inflater.inflate(R.layout.view_interview_exercises_subject_text,null);
                    RichTextHelper.loadRichText(this,datum.getContent(),tv);
                    materialsFL.addView(tv);
                }else if(datum.getType()==5) {
                    View view = inflater.inflate(R.layout.view_interview_exercises_subject_image,null);
                    ImageView iv = view.findViewById(R.id.imgView);
                    ImageLoadUtil.loadImage(activity,datum.getContent(),iv);
                    materialsFL.addView(view);
                }
            }
        }


        startBtn.setText("试答一下");
        
        // Each reference section is made visible and its title enabled only when its text is
        // non-empty; otherwise the layout's own visibility stands.
        if(!TextUtils.isEmpty(subject.getDemoAnswer())) {
            modelLayout.setVisibility(View.VISIBLE);
            modelTitleTV.setEnabled(true);
        }
        if(!TextUtils.isEmpty(subject.getSubExplain())) {
            explainLayout.setVisibility(View.VISIBLE);
            explainTitleTV.setEnabled(true);
        }
        if(!TextUtils.isEmpty(subject.getSubAnalyze())) {
            analysisLayout.setVisibility(View.VISIBLE);
            analysisTitleTV.setEnabled(true);
        }

    }

    private void initClickListeners() {

        // throttleFirst drops any tap within 250 ms of an accepted one, so a quick double tap does
        // not restart speech twice.
        RxView.clicks(voicePlayIco).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            TtsController.getInstance().speak(subject.getContent());
        });

        // Toggles the prompt body and swaps the arrow image to match.
        RxView.clicks(findViewById(R.id.tibenView)).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (tiBenView.getVisibility() == View.GONE) {
                tiBenView.setVisibility(View.VISIBLE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_down);
            } else {
                tiBenView.setVisibility(View.GONE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_right);
            }
        });

        RxView.clicks(startBtn).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            openRecordActivity();
        });

        // Unlike the taps above, these three section headers are not throttled.
        RxView.clicks(modelView).subscribe(o -> {
            //标准答案
            if (modelVoiceView.getVisibility() == View.GONE) {
                showHintDialog("建议你在回答完题目后查看高分作答", "任性看作答", view -> {
                    modelVoiceView.setVisibility(View.VISIBLE);
                    setArrowIcon(modelArrowIV, true);
                    // isLoaded keeps a reopened section from loading and playing the same answer
                    // again.
                    if (!modelVoiceView.isLoaded()) {
                        modelVoiceView.playVoice(subject.getDemoAnswer());
                    }
                });
            } else {
                modelVoiceView.setVisibility(View.GONE);
            }
            // This runs right after the dialog is shown, before the user chooses. While the
            // section is hidden the arrow therefore stays right, and the dialog callback sets it
            // separately.
            setArrowIcon(modelArrowIV, modelVoiceView.getVisibility() == View.VISIBLE);
        });

        RxView.clicks(explainView).subscribe(o -> {
            //题目讲解
            if (explainVoiceView.getVisibility() == View.GONE) {
                showHintDialog("建议你在回答完题目后查看题目分析", "任性看分析", view -> {
                    explainVoiceView.setVisibility(View.VISIBLE);
                    setArrowIcon(explainArrowIV, true);
                    if (!explainVoiceView.isLoaded()) {
                        explainVoiceView.playVoice(subject.getSubExplain());
                    }
                });
            } else {
                explainVoiceView.setVisibility(View.GONE);
            }
            setArrowIcon(explainArrowIV, explainVoiceView.getVisibility() == View.VISIBLE);
        });

        RxView.clicks(analysisView).subscribe(o -> {
            //题目解析
            if (analysisContentTV.getVisibility() == View.GONE) {
                showHintDialog("建议你在回答完题目后查看题目解析", "任性看解析", view -> {
                    analysisContentTV.setVisibility(View.VISIBLE);
                    setArrowIcon(analysisArrowIV, true);
                    analysisContentTV.requestLayout();
                    // analysisLoaded makes the rich-text load happen once; later openings only
                    // toggle visibility.
                    if(!analysisLoaded){
                        analysisLoaded = true;
                        RichTextHelper.loadRichText(this,subject.getSubAnalyze(),analysisContentTV);
                    }
                });
            } else {
                analysisContentTV.setVisibility(View.GONE);
            }
            setArrowIcon(analysisArrowIV, analysisContentTV.getVisibility() == View.VISIBLE);
        });

    }

    /**
     * The title argument is shown as the dialog message under a fixed title. The negative button
     * runs the caller's reveal action, the positive button goes to the record screen, and an
     * outside touch closes the dialog with neither.
     */
    private void showHintDialog(String title,String text, View.OnClickListener clickListener) {
        MaterialDialog materialDialog = new MaterialDialog(activity);
        materialDialog.setTitle("提示");
        materialDialog.setMessage(title);
        materialDialog.setNegativeButton(text, clickListener);
        materialDialog.setPositiveButton("去答题", view -> {
            openRecordActivity();
        });
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();
    }

    private void openRecordActivity() {
        // Passes the three ids, the subject, the open time and paperState on to the record screen.
        // finish() then removes this screen, so backing out of the record screen does not land
        // here.
        startActivity(TKMSRecordActivityAutoBundle.builder(position,uepId,epId,subject,startTime).paperState(paperState).intent(activity));
        finish();
    }


    /**
     * Both this method and applyVoiceAnimation return early once the activity is finishing, so
     * late speech callbacks do not touch its views.
     */
    private void refreshVoiceAnimation(boolean speaking) {
        if(isFinishing()){
            return;
        }
        applyVoiceAnimation(speaking);
    }

    /**
     * While speaking, the icon starts its rotation once. Any other state clears the flag and the
     * animation, so the next SPEAKING call starts it again.
     */
    private void applyVoiceAnimation(boolean speaking) {
        if(isFinishing()){
            return;
        }
        if (speaking) {
            if (rotateAnimation == null) {
                // Pivot 0.5/0.5 relative to the icon itself is its centre. The rotation takes 3000
                // ms per full turn, repeats without end and moves at a constant rate.
                rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(3000L);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
            }
            if (!voiceAnimating) {
                voiceAnimating = true;
                voicePlayIco.startAnimation(rotateAnimation);
            }
        } else {
            voiceAnimating = false;
            voicePlayIco.clearAnimation();
        }
    }


    
    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 after finish turns off the exit transition animation.
        overridePendingTransition(0,0);
    }

    /**
     * Delivered on the main thread so finish() runs on the UI thread. Only code 2000 has an
     * effect, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage busEvent) {
        switch (busEvent.getCode()){
            case 2000:
                finish();
                break;
        }
    }

    @Override
    public void onStateChanged(SynthesizeState state, String utteranceId) {
        // The icon spins only while the controller is speaking this subject's content. Any other
        // state, or speech of a different utterance, stops it, and the null checks route missing
        // ids or content to the stop branch.
        if(state==SynthesizeState.SPEAKING&& utteranceId !=null&& subject!=null&&subject.getContent()!=null
                && utteranceId.equals(subject.getContent())){
            refreshVoiceAnimation(true);
        }else{
            refreshVoiceAnimation(false);
        }
    }

    @Override
    public void onError( String utteranceId, SpeechError error) {
        // Errors with code -200 end here without a toast.
        if(error.code==-200){
            return;
        }
        if(subject==null){
            return;
        }
        // Only errors for this screen's prompt raise the toast; failures of other utterances are
        // ignored.
        if(utteranceId.equals(subject.getContent())){
            ToastUtils.showToast("播放失败,请重试");
        }
    }





    @Override
    public void onProgress( int progress) {
        // Progress is divided by the prompt length with integer division. For example, progress
        // 450 on a 90-character prompt shows 5%, and 89 on a 90-character prompt shows 0%. The
        // zero-length branch avoids dividing by zero.
        int l = subject.getContent().length();
        if(l==0){
            progressBar.setProgress(0);
            progressTV.setText("已读" + 0 + "%");
        }else{
            int pro = progress/l;
            progressBar.setProgress(pro);
            progressTV.setText("已读" + pro + "%");
        }
    }

    /**
     * Sets the arrow as the view's background: true gives ico_arrow_up and false gives
     * ico_arrow_right.
     */
    private void setArrowIcon(ImageView arrowIV,boolean showDown){
        if(showDown){
            arrowIV.setBackgroundResource(R.drawable.ico_arrow_up);
        }else{
            arrowIV.setBackgroundResource(R.drawable.ico_arrow_right);
        }
    }

    /**
     * Read and set only by the analysis section's reveal callback.
     */
    boolean analysisLoaded = false;
}
