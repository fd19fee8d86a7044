/*
 * Shows a course introduction as rich text inside contentTV. The content string is set through
 * newInstance or, with auto-bundle enabled, restored from the fragment arguments. initData then
 * converts it to a String with GsonUtils and passes the result to RichTextHelper to render.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;

public class CourseIntroduceFragment extends MvpFragment {

    @BindView(R.id.contentTV)
    TextView contentTV;

    /**
     * Required bundle argument; its bundle helper throws if the key is absent or the field is null
     * when packing.
     */
    @AutoBundleField
    String content;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void injectComponent(AppComponent component) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_introduce;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // content is not rendered directly: it goes through the JSON conversion first, and only
        // the decoded string reaches RichTextHelper.
        String html = GsonUtils.fromJson(content,String.class);
        RichTextHelper.loadRichText(activity, html, contentTV);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only sets the field; the view is filled later in initData.
     */
    public static CourseIntroduceFragment newInstance(String content) {
        CourseIntroduceFragment courseIntroduceFragment = new CourseIntroduceFragment();
        courseIntroduceFragment.setContent(content);
        return courseIntroduceFragment;
    }
}
