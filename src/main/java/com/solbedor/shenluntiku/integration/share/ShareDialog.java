/*
 * Builds and shows a bottom-sheet share menu whose entries hand a ShareInfo to a ShareListener.
 * The Builder collects text, URLs and visibility flags, build() copies them into the dialog, and
 * show() inflates the layout and wires every entry through setupListeners. Each entry click,
 * whether or not it shares, ends in dismiss(). dismiss() clears the dialog reference, so the next
 * show() creates a fresh sheet. The favorite label and icon fields are only set during setup, so
 * setFavorite needs show() to have run first.
 */
package com.solbedor.shenluntiku.integration.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.share2.QqShareHelper;
import com.solbedor.shenluntiku.wxapi.WeChatManager;

import me.garrevex.man.util.ToastUtils;

public class ShareDialog {
    private ShareListener shareListener;
    private BottomSheetDialog dialog;

    private TextView favoriteText;
    private ImageView favoriteIcon;
    private boolean favorite;
    private boolean favoriteEnabled;
    private boolean copyEnabled;
    private boolean momentsEnabled;
    private boolean wxEnabled;
    private ShareInfo shareInfo;

    private ShareDialog() {
    }

    private ShareDialog(Builder builder) {
        this.favorite = builder.favorite;
        this.favoriteEnabled = builder.favoriteEnabled;
        this.copyEnabled = builder.copyEnabled;
        this.momentsEnabled = builder.momentsEnabled;
        this.wxEnabled = builder.wxEnabled;
        // Title, description and image URL are fixed into one ShareInfo here. Later Builder calls
        // do not reach an already built dialog.
        this.shareInfo = new ShareInfo(builder.title, builder.description, builder.imageUrl, builder.url);
        this.shareListener = builder.listener;
    }

    public void show(Context context) {
        // A new sheet is made only when none exists or the old one is hidden. Calling show() again
        // while it is visible leaves the single existing sheet.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.share_favorite_dialog_layout, null, false);

            setupListeners(context, view);

            dialog.setContentView(view);
            dialog.show();
        }
    }

    private void setupListeners(Context context, View view) {
        // The listener check runs when the sheet is opened, not in build(). A missing listener
        // therefore surfaces as IllegalArgumentException on the first show().
        if (shareListener == null) {
            throw new IllegalArgumentException("must set the shareListener");
        }

        View favoriteView = view.findViewById(R.id.favoriteView);
        favoriteText = view.findViewById(R.id.favoriteTV);
        favoriteIcon = view.findViewById(R.id.favoriteIV);
        if (!favoriteEnabled) {
            favoriteView.setVisibility(View.GONE);
        }

        // Applies the builder's initial favorite state. This must follow the two findViewById
        // calls above, since setFavorite writes to those views.
        setFavorite(favorite);

        View wxView = view.findViewById(R.id.wxView);
        if (!wxEnabled)
            wxView.setVisibility(View.GONE);

        // WeChat presence is checked before delegating, so the listener only receives WX when
        // WeChat is installed. Otherwise a toast asks the user to install it.
        wxView.setOnClickListener(v -> {
            if (WeChatManager.getInstance().isWeChatInstalled(context))
                shareListener.share(context, ShareType.WX, shareInfo);
            else
                ToastUtils.show("请先下载安装微信，在使用微信分享功能");

            dismiss();
        });

        View wxMoment = view.findViewById(R.id.wxMomentsView);

        if (!momentsEnabled)
            wxMoment.setVisibility(View.GONE);

        wxMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WeChatManager.getInstance().isWeChatInstalled(context))
                    shareListener.share(context, ShareType.MOMENTS, shareInfo);
                else
                    ToastUtils.show("请先下载安装微信，在使用微信分享功能");

                dismiss();
            }
        });

        // The QQ entry has no enable flag, so it keeps whatever visibility the layout gives it.
        view.findViewById(R.id.qqView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QqShareHelper.getInstance().isQqInstalled(context))
                    shareListener.share(context, ShareType.QQ, shareInfo);
                else
                    ToastUtils.show("请先下载安装QQ，在使用QQ分享功能");

                dismiss();
            }
        });

        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current favorite value unchanged; the listener decides what the click
                // means.
                shareListener.onFavoriteChanged(favorite);
                dismiss();
            }
        });

        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());

        View copyView = view.findViewById(R.id.copyView);
        // Copy is only ever switched to VISIBLE here, never hidden. With copyEnabled false, its
        // visibility is whatever the layout gives it.
        if (copyEnabled) {
            copyView.setVisibility(View.VISIBLE);
        }

        copyView.setOnClickListener(v -> {
            // Copies the share URL as plain text labelled shareUrl. The success toast also shows
            // when the clipboard service is null; only a thrown exception gives the failure toast.
            ClipboardManager cmb = null;
            try {
                cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("shareUrl", shareInfo.getUrl()));
                }
                ToastUtils.show("复制成功");
            } catch (Exception e) {
                ToastUtils.show("复制失败");
            }
            dismiss();
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The reference is cleared even when the sheet was already hidden, so show() always builds
        // a new one next time.
        dialog = null;
    }

    /**
     * A selected icon with the cancel-favorite label marks true; an unselected icon with the plain
     * favorite label marks false.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        favoriteIcon.setSelected(favorite);
        if (favorite) {
            favoriteText.setText("取消收藏");
        } else {
            favoriteText.setText("收藏");
        }
    }

    public static class Builder {
        private String title;
        private String description;
        private String imageUrl;
        private String url;
        private boolean favorite;
        /**
         * Defaults: favorite, WeChat and Moments entries shown, copy hidden, favorite state false.
         */
        private boolean favoriteEnabled = true;
        private boolean copyEnabled = false;
        private boolean momentsEnabled = true;
        private boolean wxEnabled = true;
        private ShareListener listener;

        public Builder setListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder setFavoriteEnabled(boolean favoriteEnabled) {
            this.favoriteEnabled = favoriteEnabled;
            return this;
        }

        public Builder setDescription(String description) {
            // The description is parsed as HTML and stored as plain text. For example,
            // "<b>A&amp;B</b>" is stored as "A&B".
            this.description = Html.fromHtml(description).toString();
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCopyEnabled(boolean copyEnabled) {
            this.copyEnabled = copyEnabled;
            return this;
        }

        public Builder setMomentsEnabled(boolean momentsEnabled) {
            this.momentsEnabled = momentsEnabled;
            return this;
        }

        public Builder setWxEnabled(boolean wxEnabled) {
            this.wxEnabled = wxEnabled;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    public static String buildShareUrl(int type, int id) {
        return String.format("%s/resources/share/%s/%s?version=2", "http://api.example/", type, id);
    }
}
