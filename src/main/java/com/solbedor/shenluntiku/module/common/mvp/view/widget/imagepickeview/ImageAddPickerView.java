/*
 * Layout that hosts a grid of picked images built from ImageAddPickerAdapter and
 * FullyGridLayoutManager. Construction reads style attributes, when given, and adds one full-size
 * RecyclerView. show builds the grid once: layout manager, spacing decoration and adapter, copying
 * the current settings into the adapter. The listener and settings must therefore be set before
 * show; later calls to setMaxNum or setShowDel only change this view's fields, not an adapter that
 * exists already. Before show, the add, replace and list calls do nothing and getSelectList
 * returns null.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbedor.shenluntiku.R;

import java.util.List;

/**
 * 增加效果，可自定义增加器
 */
public class ImageAddPickerView extends LinearLayout {
    /**
     * Created in init for every constructor, so it exists before show is called.
     */
    RecyclerView recyclerView;
    private ImageAddPickerListener imageAddPickerListener;
    private FullyGridLayoutManager gridLayoutManager;

    //可选图片最大数量
    private static final int MAX_NUM = 9;
    //一行显示图片的数量
    private static final int ONE_LINE_SHOW_NUM = 4;
    //单独删除图片
    private boolean isShowDel;
    private boolean isShowAnim;
    //最大选择数量
    private int maxNum;
    //放置图片的资源id
    @DrawableRes
    private int addLabelRes;
    //删除图片的资源id
    @DrawableRes
    private int deleteLabelRes;
    //一行放置图片的数量
    private int oneLineShowNum = ONE_LINE_SHOW_NUM;
    /**
     * Gap in pixels between cells, passed to the grid decoration.
     */
    private int space;

    /**
     * Stays null until show; every data method checks it and does nothing, or returns null, before
     * then.
     */
    private ImageAddPickerAdapter imageAddPickerAdapter;

    public void setImageAddPickerListener(ImageAddPickerListener imageAddPickerListener) {
        this.imageAddPickerListener = imageAddPickerListener;
    }

    public List<String> getSelectList() {
        // Returns the adapter's own list, so changes to it affect the grid's data.
        return imageAddPickerAdapter != null ? imageAddPickerAdapter.getSelectList() : null;
    }

    public void add(String filePath) {
        if (imageAddPickerAdapter != null) {
            imageAddPickerAdapter.add(filePath);
        }
    }

    public void replaceAll(List<String> filePathList) {
        if (imageAddPickerAdapter != null) {
            imageAddPickerAdapter.replaceAll(filePathList);
        }
    }

    public void addList(List<String> filePathList) {
        if (imageAddPickerAdapter != null) {
            imageAddPickerAdapter.addList(filePathList);
        }
    }

    public ImageAddPickerView(Context context) {
        super(context);
        // With no attributes, fields other than oneLineShowNum keep Java defaults. maxNum 0 means no add cell.
        init(context, null);
    }

    public ImageAddPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init runs after the superclass constructor so the context and attributes are ready to
        // read.
        init(context, attrs);
    }

    public ImageAddPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read before the RecyclerView is built, so show later uses the styled
            // values.
            viewTypedArray(context, attrs);
        }
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //按ImageShowPickerView样式属性的下标读取
    private void viewTypedArray(Context context, AttributeSet attrs) {
        // Reads the ImageShowPickerView styleable by position; each read falls back to a default
        // when the attribute is absent, e.g. maxNum becomes 9 and four images per row.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageShowPickerView);
        isShowDel = a.getBoolean(3, true);
        isShowAnim = a.getBoolean(2, true);
        addLabelRes = a.getResourceId(0, R.drawable.image_show_piceker_add);
        deleteLabelRes = a.getResourceId(1, R.drawable.image_show_piceker_del);
        oneLineShowNum = a.getInt(5, ONE_LINE_SHOW_NUM);
        maxNum = a.getInt(4, MAX_NUM);
        // The default spacing is 10dp converted with dp2px; at a density of 3 that is 10 × 3 + 0.5
        // = 30.5, stored as 30 pixels.
        space = a.getDimensionPixelSize(6,dp2px(10f));
        // The TypedArray is recycled once all values are copied into fields, so it is not read
        // again.
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void show() {
        // Runs only on the first call; a later show keeps the existing adapter and its settings.
        if (imageAddPickerAdapter == null) {
            recyclerView.setHasFixedSize(true);
            gridLayoutManager = new FullyGridLayoutManager(getContext(), oneLineShowNum);
            // Auto-measure lets the grid size itself to its rows, working with the layout
            // manager's lack of vertical scrolling.
            gridLayoutManager.setAutoMeasureEnabled(true);
            // Spacing comes only from the divider's size, since its color is fully transparent.
            recyclerView.addItemDecoration(new GridDividerItemDecoration(space, Color.parseColor("#00000000")));
            recyclerView.setLayoutManager(gridLayoutManager);
            imageAddPickerAdapter = new ImageAddPickerAdapter(getContext());
            // The listener is passed on here, so one set after show does not reach the adapter.
            imageAddPickerAdapter.setImageAddPickerListener(imageAddPickerListener);

            imageAddPickerAdapter.setAddLabelRes(addLabelRes);
            imageAddPickerAdapter.setDeleteLabelRes(deleteLabelRes);
            imageAddPickerAdapter.setMaxNum(maxNum);
            imageAddPickerAdapter.setShowAnim(isShowAnim);
            imageAddPickerAdapter.setShowDel(isShowDel);

            recyclerView.setAdapter(imageAddPickerAdapter);
        }
    }


    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        // After show, this does not reach the adapter, whose own maxNum still sets the cell count.
        this.maxNum = maxNum;
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    public int dp2px(float dpValue) {
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of always rounding
        // down.
        return (int) (dpValue * scale + 0.5f);
    }

}
