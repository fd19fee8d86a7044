package com.solbedor.shenluntiku.mvp.view.widget.media;

//全屏方向切换回调接口
public interface MediaCallBackListener {
    //根据orientation切换全屏和小屏
    void isOrientationSwitcher(int orientation);
}
