/*
 * Wraps the Facebook SDK for login, profile and friends Graph requests and photo sharing. Each
 * outcome goes back to the script side as a call string, such as getUserInfo(...) or
 * loginError();, passed to AppActivity.callCocos. init must run first: once the SDK reports it is
 * ready, it registers the login callback, reads the current token and creates the share dialog,
 * all held in static fields that every method shares. The host activity must forward
 * onActivityResult here so the login callback manager can deliver results. A successful login
 * refreshes accessToken and isLoggedIn and then requests user info, which the script receives
 * asynchronously.
 */
package org.cocos2dx.javascript.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class FBLoginManager {
    private static String TAG = "FBLoginManager";
    public static FBLoginManager fbm = new FBLoginManager();
    private static CallbackManager callbackManager;
    private static AccessToken accessToken;
    private static boolean isLoggedIn;
    private static AccessTokenTracker accessTokenTracker;
    /**
     * Read permissions asked for at login; getPermissions requests only the entries that the
     * current token has not been granted.
     */
    private static List<String> _perList = Collections.singletonList("public_profile");
    /**
     * Created in initShare; onActivityResult in this class forwards only to callbackManager, not
     * to this manager.
     */
    public static CallbackManager shareCallbackManager;
    @SuppressLint("StaticFieldLeak")
    private static ShareDialog shareDialog ;

    /**
     * 登陆facebook账号
     *
     * @param activity 启动界面activity
     */
    public static void Login(Activity activity) {
        Log.d(TAG,"FBLogin: 开始登陆");
        // logOut clears the current token, so getPermissions then finds no token and asks for the
        // whole _perList.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(activity, getPermissions());
    }

    public static void Logout() {
        Log.d(TAG,"FBLogout: 退出登陆");
        LoginManager.getInstance().logOut();
    }

    /**
     * Seeds accessToken and isLoggedIn from the token the SDK already holds, and installs a
     * tracker that rewrites both whenever the token changes, for example to null and false after
     * Logout.
     */
    private static void getAcessToken(){
        //token追踪器
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                accessToken = currentAccessToken;
                isLoggedIn = accessToken != null && !accessToken.isExpired();
            }
        };
        accessToken = AccessToken.getCurrentAccessToken();
        Log.d(TAG,"initFBLogin: accessToken" + accessToken);
        // A token that exists but has expired counts as logged out.
        isLoggedIn = accessToken != null && !accessToken.isExpired();
        //初始化邀请好友
        if (isLoggedIn){
            initInviteFriends();
        }
        Log.d(TAG,"initFBLogin: isLoggedIn=>" + isLoggedIn);
    }

    // 获取权限列表
    private static Set<String> getPermissions(){
        Log.d(TAG,"getFBPermissions: 获取权限列表");
        Set<String>need = new HashSet<>();
        if (AccessToken.getCurrentAccessToken() != null){
            Set<String> havePermissions = AccessToken.getCurrentAccessToken().getPermissions();
            for (String per :
                    _perList) {
                int n = 0;
                for ( String per2:
                        havePermissions) {
                    if (per.equals(per2)){
                        n++;
                    }
                }
                if (n <= 0){
                    need.add(per);
                }
            }
        } else {
            need.addAll(_perList);
        }
        return need;
    }

    /**
     * 获取登陆玩家好友
     *
     * */
    public static void getUserFriends(Activity activity) throws JSONException {
        Log.d(TAG,"获取玩家好友");
        // Without a valid session it starts login and returns; the friends request is not repeated
        // afterwards, because login onSuccess only requests user info.
        if (!isLoggedIn) {
            Login(activity);
            return;
        }
        //构造请求：
        GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "/me",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        Log.d(TAG,"FBUserFriendsJSONObject: "+ response.getJSONObject());
                        // The response object is joined into the call text as it is, so a response
                        // without a JSON body produces getFriends(null).
                        AppActivity.callCocos("getFriends(" + response.getJSONObject() + ")");
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "friends");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * 获取玩家信息
     *
     * */
    public static void getUserInfo() throws JSONException {
        // Uses the cached accessToken without checking isLoggedIn; login onSuccess calls it right
        // after refreshing that token.
        Log.d(TAG,"getFBUserInfo: accessToken: " + accessToken);
        GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "/me",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        Log.d(TAG,"收到返回：" + response.toString());
                        // Only a response with a JSON body reaches the script; errors are only
                        // logged, so the script gets no failure call from here.
                        if (response.getJSONObject() != null) {
                            Log.d(TAG,"getUserInfoCallback");
                            Log.d(TAG, response.getJSONObject() + "");
                            AppActivity.callCocos("getUserInfo(" + response.getJSONObject() + ")");
                        }else{
                            Log.d(TAG,"获取失败： " + response.getError());
                        };
                    }
                });
        Bundle parameters = new Bundle();
        // Requests the id, the name and a picture sized 120 by 120.
        parameters.putString("fields", "id,name,picture.width(120).height(120)");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * 初始化FacebookSDK，获取AccessToken
     *
     * 入口函数：
     * */
    public static void init(final Activity _activity){
        Log.d(TAG,"FBSDK开始初始化" + fbm.toString());
        // The application id is set before sdkInitialize so that the SDK starts with it.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(_activity,new FacebookSdk.InitializeCallback() {
            @Override
            public void onInitialized() {
                Log.d(TAG,"FBSDK初始化完成");
                // Both setups run only after the SDK reports it is ready. Until then
                // callbackManager and shareDialog stay null: onActivityResult skips forwarding,
                // and shareIMG reports the resulting exception through onFBShareError.
                initFBLogin();
                initShare(_activity);
            }
        });

    }

    // 初始化FBLogin
    private static void  initFBLogin(){
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Log.d(TAG,"FBLogin: onCancel");
                // Cancel and error send the same loginError(); call, so the script cannot tell
                // them apart.
                AppActivity.callCocos("loginError();");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(TAG,"FBLogin: onError: " + e.toString());
                AppActivity.callCocos("loginError();");
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG,"FBLogin: onSuccess");
                // Takes the SDK's current token rather than reading loginResult, then fetches the
                // profile, which arrives as getUserInfo(...).
                accessToken = AccessToken.getCurrentAccessToken();
                isLoggedIn = accessToken != null && !accessToken.isExpired();
                //初始化用户信息；
                try {
                    getUserInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs after the callback is registered, so a session that already exists is picked up at
        // startup.
        getAcessToken();

    }

    //初始化邀请好友
    private static void initInviteFriends(){
        Log.d(TAG,"initInviteFriends");

    }

    /**
     * 初始化分享
     *
     * */
    private static void initShare(Activity activity){
        shareCallbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        Log.d(TAG,"shareCallbackManager: " + shareCallbackManager.toString());
        shareDialog.registerCallback(shareCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                Log.d(TAG,"用户取消分享: ");
                AppActivity.callCocos("onFBShareCancel()");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(TAG,"分享错误: " + e.getMessage());
                // JSONObject.quote wraps the message as an escaped string literal, so quotes
                // inside it cannot break the call text.
                AppActivity.callCocos("onFBShareError(" + JSONObject.quote(e.getMessage()) + ")");
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG,"分享成功: " );
                AppActivity.callCocos("onFBShareSuccess()");
            }
        });
        Log.d(TAG,"initShare: 初始化分享");
    }
//    ccc调用方法区域：

    /**
     * 判断是否已经登陆
     *
     * @return msg: String
     */
    public static String isLogin(){
        Log.d(TAG,"isFBLogin: 接到ccc查询是否登陆状态的请求");
        // Answers as a string, 1 when logged in and 0 otherwise, based on the last token seen by
        // login or the tracker.
        return  isLoggedIn ? "1" : "0";
    }

    // 邀请好友
    public static void inviteFriends(){

    }

    /**
     * 分享图片
     *
     * @param msg: 图片文件路径
     * @param wight： 图片宽度
     * @param height： 图片高度
     * */
    public static void shareIMG(String msg,int wight,int height){
        // Decodes the image at path msg, flips it vertically and opens the share dialog; width and
        // height are only logged. A missing file or any exception is reported through
        // onFBShareError, while an unavailable photo dialog is only logged.
        try {
            Log.d(TAG,"path: " + msg + " width: " + wight + " height: " + height);
            File file = new File(msg);
            if (!file.exists() ) {
                AppActivity.callCocos("onFBShareError(\"file not found\")");
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(msg);

            //倒置图片
            Bitmap flipped = scaleBitmap(bitmap);
            bitmap.recycle();
            if (ShareDialog.canShow(SharePhotoContent.class)) {
                SharePhoto sharePhoto = new SharePhoto.Builder()
                        .setBitmap(flipped)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(sharePhoto)
                        .build();
                shareDialog.show(content);
                Log.d(TAG,"拉起图片分享");
            }else {
                Log.d(TAG,"不能用图片分享");
            }

        }catch (Exception exception){
            exception.printStackTrace();
            AppActivity.callCocos("onFBShareError(" + JSONObject.quote(exception.toString()) + ")");
        }
    }

    // 分享图片，位图上下颠倒问题
    private static Bitmap scaleBitmap(Bitmap bitmap) {

        // Mirrors the bitmap top to bottom at its original size; a null input returns null.
        if (null == bitmap) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // preScale(1, -1) keeps x and negates y, and createBitmap places the result back in view.
        // A 100 by 50 image therefore comes out 100 by 50, with its top row at the bottom.
        matrix.preScale(1, -1);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // recycle old bitmap
        if (resizeBitmap.equals(bitmap)) {
            return resizeBitmap;
        } else {
            bitmap.recycle();
            return resizeBitmap;
        }
    }
    // 分享连接
    public static void shareLink(Activity activity, String path){
        Log.d(TAG,"share: " + path);
    }

    /**
     * 当前页面的onActivityResult方法要回调
     *
     * */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the login callback manager only after init has created it; results
        // that arrive earlier are logged and dropped.
        if(callbackManager != null){
            callbackManager.onActivityResult(requestCode,resultCode,data);
        }
        Log.d(TAG, "requestCode: " +requestCode + " resultCode: " + resultCode + " data: " + (data != null ? data.getDataString() : null));
    }
}
