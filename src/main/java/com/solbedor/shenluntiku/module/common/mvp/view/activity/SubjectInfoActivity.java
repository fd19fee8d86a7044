/*
 * Shows one SubjectInfo in a SubjectInfoFragment and adds a favourite toggle to the title bar.
 * subjectInfo arrives through SubjectInfoActivityAutoBundle, and FavoritePresenter is injected
 * through SubjectMusicComponent with a ShareModule bound to this view. Each tap passes the cached
 * collected state to presenter.toggleFavorite, and the new state comes back through
 * showShareState. On finish, an event is posted when the subject is not in the collected cache.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.SubjectMusicComponent;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectInfoFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;

public class SubjectInfoActivity extends MvpActivity<FavoritePresenter> implements ShareContract.View2  {


    @AutoBundleField
    SubjectInfo subjectInfo;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // subjectInfo must already be bound here, because both the fragment and the cache lookups
        // below use it.
        loadRootFragment(R.id.container,SubjectInfoFragment.newInstance(true,subjectInfo));
        // The favourite toggle in the title bar, read from the local cache on each tap.
        favoriteIcon = (ImageView) android.view.LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        favoriteIcon.setBackgroundResource(R.drawable.selector_share_favorite);
        // The icon starts in the cached state, so it shows the right state before any tap.
        favoriteIcon.setSelected(DataHolder.ObjectBoxCache.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType()));
        menuView.addView(favoriteIcon);
        menuView.setVisibility(android.view.View.VISIBLE);
        // The listener sits on menuView, not the icon, so a tap anywhere in the menu area toggles
        // the favourite.
        menuView.setOnClickListener(v -> presenter.toggleFavorite(subjectInfo.getuSubId(), subjectInfo.getResourceType(), DataHolder.ObjectBoxCache.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType())));
    }



    @Override
    protected void injectComponent(AppComponent appComponent) {
        SubjectMusicComponent.builder().appComponent(appComponent).shareModule(new ShareModule(this)).build().inject(this);
    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_subject_info;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @BindView(R.id.menuView)
    LinearLayout menuView;
    ImageView favoriteIcon;
    @Override
    public void showShareState(int atype, boolean favoriteState) {
        // atype is ignored, and only the icon's selected state changes.
        favoriteIcon.setSelected(favoriteState);
    }




    @Override
    public void finish() {
        recordSubjectView();
        super.finish();
    }

    public void recordSubjectView(){
        // The cache is read at finish time, so a favourite toggled during the visit counts. An
        // uncollected subject posts event 1040 with its resource type and id.
        boolean collected = DataHolder.ObjectBoxCache.getInstance().isCollected(subjectInfo.getuSubId(),subjectInfo.getResourceType());
        if(!collected){
            EventMessage event=new EventMessage(1040,subjectInfo.getResourceType(),subjectInfo.getuSubId());
            EventManager.getInstance().post(event);
        }
    }
}
