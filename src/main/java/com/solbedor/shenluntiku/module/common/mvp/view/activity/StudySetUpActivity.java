/*
 * Loads study settings from the presenter and shows them as a row of difficulty tabs, three
 * switches and, under the article switch, a list of sub-item rows. Every user change calls
 * presenter.saveStudySet with a type, a chosen flag of 0 or 1 and, for difficulty only, an id. The
 * screen does not change its own state; the controls change only when showStudyResult is called
 * with the saved values, which updates the local StudySet and rebuilds every control. On finish
 * the current settings are compared with the JSON snapshot taken at loading, and event 1035 is
 * posted only when they differ.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.StudySetUpComponentImpl;
import com.solbedor.shenluntiku.module.common.di.provider.StudyModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndChosen;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudySet;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudySetPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

/**
 * 学习设置
 */
public class StudySetUpActivity extends MvpActivity<StudySetPresenter> implements StudyContract.View2 {


    @BindView(R.id.difficultyTabLayout)
    TabLayout difficultyTabLayout;
    @BindView(R.id.quickSW)
    SwitchCompat quickSW;
    @BindView(R.id.errorParseSW)
    SwitchCompat errorParseSW;
    @BindView(R.id.subjectTypeView)
    LinearLayout subjectTypeView;
    @BindView(R.id.videoParseSW)
    SwitchCompat videoParseSW;
    @BindView(R.id.difficultyTV)
    TextView difficultyTV;
    @BindView(R.id.quickTV)
    TextView quickTV;
    @BindView(R.id.errorParseTV)
    TextView errorParseTV;
    @BindView(R.id.videoParseTV)
    TextView videoParseTV;
    @BindView(R.id.mainView)
    ScrollView mainView;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * JSON snapshot written by each showStudy call; postStudySetChange compares the current
     * settings against it.
     */
    String studySetJson;
    /**
     * Current settings, set by bindStudySet and mutated in place by showStudyResult.
     */
    StudySet studySet;


    @Override
    protected void initData(Bundle savedInstanceState) {


        errorView.setApiErrorOnClickListener(v -> {
            showLoading();
            presenter.loadStudySet();
        });

        presenter.loadStudySet();
    }

    private void bindDifficultyTabs() {


        // Old tabs and listeners are cleared first, because this runs on every rebind and would
        // otherwise duplicate tabs and stack save listeners.
        difficultyTabLayout.removeAllTabs();
        difficultyTabLayout.clearOnTabSelectedListeners();
        for (IdAndChosen idAndOnline : studySet.getDifficulty().getValueList()) {
            TabLayout.Tab tab = difficultyTabLayout.newTab();
            tab.setTag(idAndOnline.getId());
            tab.setText(idAndOnline.getText());
            // The tab with isChosen 1 is added as selected. The selection listener is attached
            // only after this loop, so rebuilding the tabs does not trigger a save.
            if (idAndOnline.getIsChosen() == 1) {
                difficultyTabLayout.addTab(tab, true);
            } else {
                difficultyTabLayout.addTab(tab, false);
            }
        }

        // The cast assumes the first child of the TabLayout is a LinearLayout holding the tab
        // views, which then receives the vertical dividers.
        LinearLayout llTab = (LinearLayout) difficultyTabLayout.getChildAt(0);
        llTab.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llTab.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));

        difficultyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the difficulty id set above; appending "" turns it into the string
                // that showStudyResult later parses.
                presenter.saveStudySet(studySet.getDifficulty().getType(), 1,tab.getTag() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void injectComponent(AppComponent componentImpl) {
        StudySetUpComponentImpl.builder().appComponent(componentImpl).studySetUpModule(new StudyModule(this)).build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_study_set;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        helper.showLoadingView();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    public void showStudy(StudySet studySet) {
        errorView.hideAllView();
        // The snapshot is taken from the loaded object before any user change mutates it.
        studySetJson = new Gson().toJson(studySet);
        bindStudySet(studySet);
    }

    @Override
    public void showStudyResult(String type, int isChosen,  String chosenId) {
        // The type decides which part of studySet changes. For example, for the difficulty type
        // with chosenId "3", every entry is reset to 0 and the one with id 3 is set to 1. chosenId
        // must parse as an integer here, or Integer.valueOf throws.
        if(type.equals(studySet.getDifficulty().getType())){
            for (IdAndChosen idAndOnline : studySet.getDifficulty().getValueList()) {
                idAndOnline.setIsChosen(0);
                if(idAndOnline.getId()==Integer.valueOf(chosenId)){
                    idAndOnline.setIsChosen(1);
                }

            }
        }else if(type.equals(studySet.getChoiceSubject().getType())){
            studySet.getChoiceSubject().setIsChosen(isChosen);
        }else if(type.equals(studySet.getArticle().getType())){
            // Turning the article item on or off applies the same flag to all of its sub-items.
            studySet.getArticle().setIsChosen(isChosen);
            for (IdAndChosen idAndOnline : studySet.getArticle().getSonValueList()) {
                idAndOnline.setIsChosen(isChosen);
            }
        }else if(type.equals(studySet.getVideo().getType())){
            studySet.getVideo().setIsChosen(isChosen);
        }else{
            // Any other type is taken as a sub-item of the article. The first sub-item with a
            // matching type is updated; with no match nothing changes, but the screen is still
            // rebuilt.
            for (IdAndChosen idAndOnline : studySet.getArticle().getSonValueList()) {
                if(type.equals(idAndOnline.getType())){
                    idAndOnline.setIsChosen(isChosen);
                    break;
                }

            }
        }

        bindStudySet(studySet);
    }

    @Override
    public void showEmpty() {
        // Redraws the settings already held, so it expects studySet to have been set by an earlier
        // load.
        bindStudySet(studySet);
    }

    @Override
    public void showError(String msg) {
        errorView.showApiErrorView(msg);
    }

    private void bindStudySet(StudySet studySet) {
        this.studySet = studySet;
        mainView.setVisibility(View.VISIBLE);
        // Listeners are removed before setChecked so that restoring switch states from data does
        // not send saves; they are attached again at the end.
        errorParseSW.setOnCheckedChangeListener(null);
        quickSW.setOnCheckedChangeListener(null);
        videoParseSW.setOnCheckedChangeListener(null);
        difficultyTV.setText(studySet.getDifficulty().getText());
        quickTV.setText(studySet.getChoiceSubject().getText());
        quickSW.setChecked(studySet.getChoiceSubject().getIsChosen() == 1);
        errorParseTV.setText(studySet.getArticle().getText());
        errorParseSW.setChecked(studySet.getArticle().getIsChosen() == 1);
        videoParseTV.setText(studySet.getVideo().getText());
        videoParseSW.setChecked(studySet.getVideo().getIsChosen() == 1);

        if (errorParseSW.isChecked()) {
            subjectTypeView.setVisibility(View.VISIBLE);
        } else {
            subjectTypeView.setVisibility(View.GONE);
        }
        bindDifficultyTabs();
        bindSubjectTypeRows();
        errorParseSW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.saveStudySet(studySet.getArticle().getType(), isChecked ? 1 : 0,null);
        });

        videoParseSW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.saveStudySet(studySet.getVideo().getType(), isChecked ? 1 : 0,null);
        });

        quickSW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.saveStudySet(studySet.getChoiceSubject().getType(), isChecked ? 1 : 0,null);

        });
    }

    private void bindSubjectTypeRows() {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Rows are rebuilt from scratch on every bind, so old views and their click handlers are
        // dropped.
        subjectTypeView.removeAllViews();
        for (IdAndChosen idAndOnline : studySet.getArticle().getSonValueList()) {
            View view = layoutInflater.inflate(R.layout.study_set_subject_type_item, null);
            TextView tv = view.findViewById(R.id.tv);
            ImageView checkIV = view.findViewById(R.id.checkIV);
            tv.setText(idAndOnline.getText());
            checkIV.setSelected(idAndOnline.getIsChosen() == 1);
            subjectTypeView.addView(view);

            view.setOnClickListener((v) -> {
                // Each click sends the opposite of the row's current flag. The check mark changes
                // only after showStudyResult rebinds with the result.
                presenter.saveStudySet(idAndOnline.getType(), idAndOnline.getIsChosen() == 1 ? 0 : 1,null);
            });
        }
    }

    @Override
    public void finish() {
        postStudySetChange();
        super.finish();
    }

    private void postStudySetChange() {
        // Nothing is posted if the settings never loaded. For example, turning video on and then
        // off again gives the same JSON as the snapshot, so no event is sent.
        if (studySetJson != null && !studySetJson.equals(new Gson().toJson(studySet))) {
            EventManager.getInstance().post(1035);
        }
    }

}
