/*
 * Shows the list of video download tasks, with an edit mode for selecting and deleting them.
 * initData checks write permission, then initViews builds the menu label, the RecyclerView with a
 * DownloadListAdapter that reloads its tasks, and an empty view. The menu toggles edit mode, which
 * shows editView and tells the adapter. Inside edit mode one button selects all tasks and the
 * other deletes the selection and leaves edit mode. onDestroy clears the adapter's listeners.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.bjy.VideoDownloadManager;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.DownloadListAdapter;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;

/**
 * 离线视频列表
 */
public class BJYVideoDownloadActivity extends MvpActivity {


    /**
     * Created in initViews. The menu click and onDestroy both read it without a null
     * check.
     */
    DownloadListAdapter adapter;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.editView)
    LinearLayout editView;

    @BindView(R.id.addSelectTV)
    TextView addSelectTV;

    @BindView(R.id.cancelSelectTV)
    TextView cancelSelectTV;


    /**
     * Not bound by ButterKnife. It is inflated in setupEditMenu and added into menuView.
     */
    TextView editMenuTV;

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        VideoDownloadManager.getInstance().checkWritePermission(activity);
        initViews();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_bjy_video_line_list;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }


    private void initViews() {
        setTitle("离线视频");
        // setupEditMenu runs before adapter is created, but its click handler reads adapter only
        // when clicked, and by then initViews has assigned it.
        setupEditMenu();

        UiUtils.configRecyclerView(listView, new LinearLayoutManager(activity));
        adapter = new DownloadListAdapter();
        adapter.bindToRecyclerView(listView);

        listView.setAdapter(adapter);
        adapter.reloadTasks();

        View view = LayoutInflater.from(activity).inflate(R.layout.error_no_data_layout, null, false);
        ImageView errorImage = view.findViewById(R.id.errorImage);
        errorImage.setImageResource(R.drawable.img_course_empty);
        TextView errorTV = view.findViewById(R.id.errorTagText);
        errorTV.setText("暂无下载任务");
        // The empty view is built from the shared no-data layout, given a download-specific image
        // and text, then handed to the adapter.
        adapter.setEmptyView(view);


        RxView.clicks(addSelectTV)
                .throttleFirst(120, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    adapter.selectAll();
                });

        RxView.clicks(cancelSelectTV)
                .throttleFirst(120, TimeUnit.MILLISECONDS)
                .subscribe(o -> {

                    // Deleting also ends edit mode: the menu text returns to its initial label,
                    // editView hides and the adapter leaves edit mode. This is the same state the
                    // menu toggle produces.
                    adapter.deleteSelected();
                    editMenuTV.setText("编辑");
                    editView.setVisibility(View.GONE);
                    adapter.setEditMode(false);

                });
    }


    private void setupEditMenu() {

        editMenuTV = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        editMenuTV.setText("编辑");
        editMenuTV.setTextColor(getResources().getColor(R.color.text_grey_222));
        // Only the label's view state is disabled. Clicks are handled by menuView's listener,
        // which checks the adapter's data itself.
        editMenuTV.setEnabled(false);
        menuView.addView(editMenuTV);
        menuView.setVisibility(View.VISIBLE);

        menuView.setOnClickListener((view) -> {
            // An empty list refuses the toggle, so edit mode is never entered with no tasks.
            if (adapter.getData().size() == 0) {
                ToastUtils.show("暂无数据可编辑");
                return;
            }
            // editView's visibility serves as the edit-mode flag: GONE means not editing, so this
            // branch enters edit mode and relabels the menu.
            if (editView.getVisibility() == View.GONE) {
                editMenuTV.setText("取消");
                editView.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
            } else {
                editMenuTV.setText("编辑");
                editView.setVisibility(View.GONE);
                adapter.setEditMode(false);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.clearListeners();
    }
}
