/*
 * Feeds a grid of picked image paths to a RecyclerView, with one extra "add" cell at the end while
 * fewer than maxNum images are chosen. Image cells load through the listener's onLoadImage and may
 * show a delete badge that removes that path. Tapping the add cell asks the listener for more
 * images, passing how many slots remain. The setters must be called before the adapter is
 * attached, because binding reads those fields.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbedor.shenluntiku.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAddPickerAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    /**
     * Holds the chosen paths in display order; cell positions below its size map directly to these
     * indexes.
     */
    private List<String> selectList = new ArrayList<>();
    private ImageAddPickerListener imageAddPickerListener;
    private Context context;
    private int maxNum;
    private int addLabelRes;
    private int deleteLabelRes;
    private boolean isShowDel;
    private boolean isShowAnim;

    public void setImageAddPickerListener(ImageAddPickerListener imageAddPickerListener) {
        this.imageAddPickerListener = imageAddPickerListener;
    }

    public ImageAddPickerAdapter(Context context) {
        this.context = context;
    }

    public void add(String filePath) {
        selectList.add(filePath);
        notifyDataSetChanged();
    }

    public void replaceAll(List<String> filePathList) {
        // Takes the given list as the new selection rather than copying it.
        selectList = filePathList;
        notifyDataSetChanged();
    }

    public void addList(List<String> filePathList) {
        selectList.addAll(filePathList);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Refreshes the whole grid, so positions after the removed item shift down and the add
        // cell can reappear.
        selectList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_add_pic_item, null);
        return new VViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView deleteView = holder.itemView.findViewById(R.id.delete);
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        // The delete icon is set even on the add cell, where it is then hidden.
        deleteView.setImageResource(deleteLabelRes);
        if (getType(position) == TYPE_ADD) {
            deleteView.setVisibility(View.GONE);
            imageView.setImageResource(addLabelRes);
        } else {
            if (isShowDel) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
            // Image loading is left entirely to the listener; this adapter never decodes images
            // itself.
            imageAddPickerListener.onLoadImage(selectList.get(position), imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            if (getType(position) == TYPE_ADD && imageAddPickerListener != null) {
                // With maxNum 9 and 3 chosen, the listener is told 6 more images may be added.
                imageAddPickerListener.onClickAdd(maxNum - selectList.size());
            }
        });
        deleteView.setOnClickListener(v -> {
            remove(position);
        });

    }


    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    public void setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
    }

    public void setAddLabelRes(int addLabelRes) {
        this.addLabelRes = addLabelRes;
    }

    public void setDeleteLabelRes(int deleteLabelRes) {
        this.deleteLabelRes = deleteLabelRes;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public int getItemCount() {
        //如果已选数量，小于最大数量，拼接+号
        return selectList.size() < maxNum ? selectList.size() + 1 : selectList.size();

    }

    public int getType(int position) {
        // The add cell is only ever the last position, and only while the selection is below
        // maxNum.
        return selectList.size() < maxNum && position == getItemCount() - 1 ? TYPE_ADD : TYPE_IMAGE;
    }

    public List<String> getSelectList() {
        return selectList;
    }


    /**
     * Plain holder; the item views are found again on each bind rather than cached.
     */
    class VViewHolder extends RecyclerView.ViewHolder {
        public VViewHolder(View itemView) {
            super(itemView);
        }
    }
}
