/*
 * Shows one step of a profile form where the user picks either one of five subject types, drawn as
 * circles of different sizes, or one of three sections, and records the pick in a shared
 * CollectInfo. initData starts in the five-circle mode, and an event with code 2510 switches
 * between that mode and the three-section mode. Every selection path writes the chosen number to
 * collectInfo's subject type id and enables Next only when the number is in range. Next posts code
 * 2505 with this fragment's pager index. collectInfo must be set through newInstance or the bundle
 * before the view is built, because initData reads it at once.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//科目信息
public class CourseInfoFragment extends MvpFragment {


    /**
     * Holds the three section choices and is visible only in the manual mode set by
     * showManualSelect.
     */
    @BindView(R.id.msLayout)
    LinearLayout msLayout;
    @BindView(R.id.oneView)
    LinearLayout tiKuView;
    @BindView(R.id.twoView)
    LinearLayout dianPingView;
    @BindView(R.id.threeView)
    LinearLayout gongKaiKeView;
    /**
     * Holds the five subject circles and is visible only in the mode set by showAutoSelect.
     */
    @BindView(R.id.slLayout)
    LinearLayout slLayout;
    /**
     * Its measured height and width drive resizeOptionViews.
     */
    @BindView(R.id.optionLayout)
    RelativeLayout optionLayout;
    @BindView(R.id.fenXinView)//分析相关图片
            TextView fenXinView;
    @BindView(R.id.gaiKuoView)//概括相关图片
            TextView gaiKuoView;
    @BindView(R.id.zuoWenView)//作文相关图片
            TextView zuoWenView;
    @BindView(R.id.yingYongView)//应用文图片
            TextView yingYongView;
    @BindView(R.id.duiCeView)//对策文图片
            TextView duiCeView;
    @BindView(R.id.autoSelect)//智能推荐
            TextView autoSelect;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    /**
     * Index sent back with event 2505; it stays 0 unless newInstance or the bundle sets it.
     */
    @AutoBundleField(required = false)
    int pager = 0;
    /**
     * Shared answer holder that every selection writes to; no code here checks it for null, so it
     * must be supplied before initData.
     */
    @AutoBundleField(required = false)
    CollectInfo collectInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_info;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts in the five-circle mode and preselects whatever subject type collectInfo already
        // holds.
        showAutoSelect();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this fragment in to the event bus; onEvent depends on it to receive code 2510.
        return true;
    }


    public static CourseInfoFragment newInstance(int pager, CollectInfo collectInfo) {
        // Sets fields directly rather than through arguments; the AutoBundle pack and bind pair
        // carries the same two fields through a Bundle.
        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setPager(pager);
        fragment.setCollectInfo(collectInfo);
        return fragment;
    }


    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setCollectInfo(CollectInfo collectInfo) {
        this.collectInfo = collectInfo;
    }

    @OnClick(R.id.oneView)
    public void onTikuClick() {

        // Section clicks map oneView, twoView and threeView to 1, 2 and 3.
        selectSection(1);

    }


    @OnClick(R.id.twoView)
    public void onDianPingClick() {
        selectSection(2);
    }

    @OnClick(R.id.threeView)
    public void onGongKaikeClick() {
        selectSection(3);

    }

    @OnClick(R.id.fenXinView)
    public void onFenXinClick() {
        // Subject clicks map fenXin to 3, gaiKuo to 1, zuoWen to 5, yingYong to 2 and duiCe to 4,
        // and these numbers must match the checks in selectSubjectType.
        selectSubjectType(3);
    }

    @OnClick(R.id.gaiKuoView)
    public void onGaiKuoClick() {
        selectSubjectType(1);
    }


    @OnClick(R.id.zuoWenView)
    public void onZuoWenClick() {
        selectSubjectType(5);
    }

    @OnClick(R.id.yingYongView)
    public void onYingYongClick() {
        selectSubjectType(2);
    }

    @OnClick(R.id.duiCeView)
    public void onDuiCeClick() {
        selectSubjectType(4);
    }

    /**
     * Marks gaiKuo as selected on screen, enables Next and stores gaiKuo's id in collectInfo.
     */
    @OnClick(R.id.autoSelect)
    public void onAutoSelectClick() {
        // Has the same effect as selectSubjectType(1), written out step by step.
        fenXinView.setSelected(false);
        gaiKuoView.setSelected(true);
        zuoWenView.setSelected(false);
        yingYongView.setSelected(false);
        duiCeView.setSelected(false);
        nextBtn.setEnabled(true);
        collectInfo.setSubjectTypeId(1);
    }

    @OnClick(R.id.nextBtn)
    public void onNextBtnClick() {
        // Posts code 2505 with an empty string and pager but not the choice, which collectInfo
        // already holds.
        EventManager.getInstance().post(2505, "", pager);
    }

    /**
     * Delivered on the main thread, so the view changes made in the handlers are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            // Only code 2510 is handled, and any other code is ignored; a value of 1 shows the
            // five-circle mode and any other value shows the three-section mode.
            case 2510:
                if (event.getValue() == 1) {
                    showAutoSelect();
                } else {
                    showManualSelect();
                }
                break;
        }
    }

    private void showAutoSelect() {

        // A stored id outside 1..5 selects no circle and leaves Next disabled.
        selectSubjectType(collectInfo.getSubjectTypeId());
        autoSelect.setText("拿不准呀！你給我推荐吧");
        // setFlags replaces every paint flag, so anti-aliasing has to be turned on again on the
        // next line.
        autoSelect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        autoSelect.getPaint().setAntiAlias(true);

        slLayout.setVisibility(View.VISIBLE);
        autoSelect.setVisibility(View.VISIBLE);
        msLayout.setVisibility(View.GONE);


        // getHeight and getWidth return 0 before layout, so the sizes are read in a global layout
        // callback. The listener removes itself after its first call, so the resize runs once for
        // each showAutoSelect call.
        optionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = optionLayout.getHeight();
                int width = optionLayout.getWidth();
                resizeOptionViews(height, width);
                optionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


    }


    /**
     * Selects at most one circle by number; any value outside 1..5 clears them all and disables
     * Next, but it is still stored in collectInfo.
     */
    private void selectSubjectType(int type) {

        fenXinView.setSelected(type == 3);
        gaiKuoView.setSelected(type == 1);
        zuoWenView.setSelected(type == 5);
        yingYongView.setSelected(type == 2);
        duiCeView.setSelected(type == 4);
        nextBtn.setEnabled(type >= 1 && type <= 5);
        collectInfo.setSubjectTypeId(type);
    }

    private void showManualSelect() {
        // Uses the subject type id as the section number, so a stored 4 or 5 leaves no section
        // selected and Next disabled.
        selectSection(collectInfo.getSubjectTypeId());
        slLayout.setVisibility(View.GONE);
        autoSelect.setVisibility(View.GONE);
        msLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same pattern as selectSubjectType with the range 1..3, and writes to the same
     * subjectTypeId field.
     */
    private void selectSection(int id) {

        tiKuView.setSelected(id == 1);
        dianPingView.setSelected(id == 2);
        gongKaiKeView.setSelected(id == 3);

        nextBtn.setEnabled(id >= 1 && id <= 3);
        collectInfo.setSubjectTypeId(id);

    }


    /**
     * Sizes the circles as fixed fractions of the container height, then shrinks them all by one
     * amount if b and c don't fit side by side in the width minus 80dp with 10 px to spare.
     */
    private void resizeOptionViews(int height, int width) {
        int a = (int) (height * 0.28);
        int b = (int) (height * 0.26);
        int c = (int) (height * 0.32);
        int d = (int) (height * 0.23);

        int padding = 10;//按钮之间的距离

        // e is the room left after b and c. For example, height 400, width 360 and density 2 (80dp
        // = 160 px) give a=112, b=104, c=128, d=92 and e = 360-160-232 = -32.
        int e = width - SizeUtils.dp2px(80) - (b + c);

//      按钮都按照设计图的比例
        if (e < padding) {
//           调整一下所有按钮的大小
            int s = (Math.abs(e) + padding) / 2;

            // Here s = (32+10)/2 = 21, so b+c falls by 42 to 190 and e becomes exactly 10; the
            // sizes become a=91, b=83, c=107 and d=71.
            a = a - s;

            b = b - s;
            c = c - s;
            d = d - s;


        }

        // Each circle gets equal width and height, and yingYong and duiCe share the size d.
        ViewGroup.LayoutParams fenXinLayoutParams = fenXinView.getLayoutParams();
        fenXinLayoutParams.height = a;
        fenXinLayoutParams.width = a;
        fenXinView.setLayoutParams(fenXinLayoutParams);

        ViewGroup.LayoutParams gaiKuoLayoutParams = gaiKuoView.getLayoutParams();
        gaiKuoLayoutParams.height = b;
        gaiKuoLayoutParams.width = b;
        gaiKuoView.setLayoutParams(gaiKuoLayoutParams);


        ViewGroup.LayoutParams zuoWenLayoutParams = zuoWenView.getLayoutParams();
        zuoWenLayoutParams.height = c;
        zuoWenLayoutParams.width = c;
        zuoWenView.setLayoutParams(zuoWenLayoutParams);

        ViewGroup.LayoutParams yingYongLayoutParams = yingYongView.getLayoutParams();
        yingYongLayoutParams.height = d;
        yingYongLayoutParams.width = d;
        yingYongView.setLayoutParams(yingYongLayoutParams);

        ViewGroup.LayoutParams duiCeLayoutParams = duiCeView.getLayoutParams();
        duiCeLayoutParams.height = d;
        duiCeLayoutParams.width = d;
        duiCeView.setLayoutParams(duiCeLayoutParams);


    }

}
