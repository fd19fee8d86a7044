/*
 * Wraps one shared IWXAPI for payment and web page sharing. getInstance lazily creates the single
 * instance under the class lock. register must run before pay or shareWebpage, because register
 * creates api and both methods call api.sendReq directly. shareWebpage scales any thumbnail to
 * 80x80 and has compressBitmap re-encode it as JPEG until it fits 32 KB, then sends it to the
 * chosen scene. isWeChatInstalled reads the device's package list and does not use api.
 */
package com.solbedor.shenluntiku.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.solbedor.shenluntiku.wxapi.model.WeChatPay;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 微信SDK通用接口管理器
 */
public class WeChatManager {

    /**
     * Created on the first getInstance call. Because the method is synchronized, two threads
     * cannot each build an instance.
     */
    private static WeChatManager instance = null;

    private WeChatManager() {

    }

    /**
     * 获取单例 加锁
     */
    public static synchronized WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }


    /**
     * 微信授权注册
     */
    public void register(Context context, String appId, String appSecret) {
        // Each call replaces appId, appSecret and api, so a later register discards the earlier
        // IWXAPI.
        this.appId = appId;
        this.appSecret = appSecret;
        // 初始化weChat接口
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // 将该app注册到微信
        api.registerApp(appId);
    }

    public IWXAPI api;
    /**
     * 当前应用的APPId
     */
    public String appId;

    /**
     * 当前应用的AppSecret
     */
    public String appSecret;

    /**
     * 分享的类型 2：网页
     */
    public int shareType;

    /**
     * Copies each WeChatPay field into PayReq one for one and sends it. api is null until register
     * has run, and this method neither waits for nor returns the outcome.
     */
    public void pay(WeChatPay wechatPay) {
        PayReq request = new PayReq();
        request.appId = wechatPay.getAppid();
        request.partnerId = wechatPay.getPartnerid();
        request.prepayId = wechatPay.getPrepayid();
        request.packageValue = wechatPay.getPackageName();
        request.nonceStr = wechatPay.getNoncestr();
        request.timeStamp = wechatPay.getTimestamp();
        request.sign = wechatPay.getSign();
        api.sendReq(request);

    }


    /**
     * 分享网页.
     *
     * @param webpageUrl  链接地址.
     * @param title       标题.
     * @param description 描述内容.
     * @param thumb       缩略图，压缩到不超过32kb.
     * @param scene       <p>        -SendMessageToWX.Req.WXSceneSession 聊天界面</p>
     *                    <p>        -SendMessageToWX.Req.WXSceneTimeline 朋友圈</p>
     */
    public void shareWebpage(String webpageUrl, String title, String description, Bitmap thumb, int scene) {
        // shareType becomes 2, the web page type in its doc, and stays so after the call.
        this.shareType = 2;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (null != thumb) {
            // The thumb is scaled to 80x80 first, and the scaled bitmap is what compressBitmap
            // recycles, unless scaling returned the caller's own thumb.
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 80, 80, true);
            msg.thumbData = compressBitmap(bmp, bmp != thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current millis, so millis 12345 gives
        // "webpage12345". Two shares in the same millisecond get the same string.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 检查手机上是否安装了微信
     *
     * @param context 上下文
     * @return 安装返回true，未安装返回false
     */
    public boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Compares every installed package name exactly with "com.tencent.mm" and returns false
        // for a null or empty list.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 构造一个唯一标志
     *
     * @param type 分享的类型
     * @return 创建的唯一标志符
     */
    private String buildTransaction(final String type) {
        // A null type yields only the millis as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 压缩图片
     *
     * @param originalBitmap 原始位图
     * @param recycled       原始位图是否在压缩后回收
     * @return 压缩后返回的字节数组
     */
    private byte[] compressBitmap(Bitmap originalBitmap, boolean recycled) {
        // 位图压缩后输出的字节缓冲区
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // The first pass runs at quality 100, so an image already within 32 KB is returned at full
        // quality and the loop does not run.
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        // 得到压缩后数据，计算压缩后的图片的数据大小
        long length = output.toByteArray().length;

        // 微信api中限制最大为32KB
        long maxLength = 32 * 1024;

        // 循环压缩，直到输出结果满足微信的32KB的限制
        int quality = 100;
        // Each pass clears the stream and re-encodes the same bitmap at a lower quality. For
        // example, 45 KB at 100 and 30 KB at 90 stops after one pass at quality 90. The bitmap is
        // needed for every pass, so recycling waits until after the loop.
        while (length > maxLength) {
            // 重置输出字节流对象
            output.reset();

            // 压缩质量每次减少10
            quality -= 10;

            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);

            // 重新计算压缩后的图片数据大小

            length = output.toByteArray().length;
        }

        // 回收原始位图
        if (recycled) {
            originalBitmap.recycle();
        }

        // 获取压缩后的数据字节数组
        byte[] compressedData = output.toByteArray();

        // 关闭字节输出流
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return compressedData;
    }


}
