/*
 * Wraps the WeChat OpenSDK for two actions: starting an OAuth login and sharing a web-page card.
 * initWx stores the context and creates and registers the shared IWXAPI instance. loginWx and
 * shareWeChat both read those static fields, check that the client is installed, build a request
 * and pass it to api.sendReq. Sharing decodes the logo resource, scales it to 150 by 150 and sends
 * it through bmpToByteArray, which compresses it to PNG bytes and recycles it.
 */
package com.jx.jzvoicer.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.Toast;

import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Static holder: initWx must run before loginWx or shareWeChat, because both read api and mContext.
 */
public class WxLogin {

    /**
     * Shared SDK handle, null until initWx runs; every other method dereferences it without a
     * check.
     */
    public static IWXAPI api;

    public static Context mContext;

    public static void initWx(Context context) {
        mContext = context;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
    }

    public static boolean loginWx() {
        // send oauth request
        if (!api.isWXAppInstalled()) {
            // Returns false without sending, so the caller can tell that no request went out.
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test_neng";
        // True only means the request was handed to the SDK, not that the user finished logging
        // in.
        api.sendReq(req);
        return true;
    }

    // 微信分享
    public static void shareWeChat(int mTargetScene) {
        if (!api.isWXAppInstalled()) {
            new UtilsToast(mContext, "微信未安装，请安装后重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.dubbing-tool.example/app";
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "云帆配音助手";
        message.description = "简单实用的配音工具";

        Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo_white);
        Bitmap thumb;
        // A logo that is already 150x150 is reused as is; any other size, e.g. 300x300, is scaled
        // to 150x150 with filtering.
        if (logo.getWidth() == 150 && logo.getHeight() == 150) {
            thumb = logo;
        } else {
            thumb = Bitmap.createScaledBitmap(logo, 150, 150, true);
        }
        // the thumbnail may be the decoded bitmap itself; it is recycled after compressing
        if (thumb != logo) {
            logo.recycle();
        }
        // Passing true frees the thumbnail after compression, and that also frees the decoded logo
        // when no scaling happened.
        message.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the scene makes the transaction string differ between scenes.
        req.transaction = "YOUR_WECHAT_APP_ID" + mTargetScene;
        req.message = message;
        req.scene = mTargetScene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        api.sendReq(req);
    }


    /**
     * Compresses the bitmap into memory at quality 100, which PNG ignores because it is lossless;
     * the caller must not use the bitmap afterwards when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
