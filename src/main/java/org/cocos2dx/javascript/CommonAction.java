/*
 * Bridges native game code and Android services: native code passes JSON strings to handleCppMsg,
 * which keeps any message carrying a cbId in a shared callback list and posts the parsed object to
 * a Handler keyed by its "type" field. The Handler sends each type to the analytics, share or ad
 * helpers. initData stores the Activity that the helpers and uiCallBack need, and until it runs
 * uiCallBack does nothing. Every field is static, so all callers share this state.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 本java文件通过JNI和cpp通信。
 * cpp传来的参数由handleCppMsg解析之后，生成本java文件中的Message，根据参数决定调用哪个
 * 		java文件中的哪个方法。
 * 
 *
 */

@SuppressLint("NewApi")
public class CommonAction{
    /**
     * Holds the most recently parsed message; the Handler reads its own copy from msg.obj instead,
     * so a newer message overwriting this field does not affect one already queued.
     */
    private static JSONObject receiveData = null;
    /**
     * Last non-null string given to uiCallBack; it is cleared to "" after each delivery to native
     * code.
     */
    private static String callparam = "";
    /**
     * Grows by one entry for every incoming message that has a cbId; entries leave only through
     * deleteDataFromCallBackList.
     */
    private static JSONArray callBackArray = new JSONArray();
 
    
    public static void initData(Activity activity){
    	act= activity;
    	admobi.initAdView(act);
    	umengAnalytics.initUmeng(act);
    	umengShare.initShare(act);
    }
    /**
     * Hashes each signing certificate of the named package with SHA, Base64-encodes the digest,
     * then logs it and shows it in a toast; act must already be set by initData.
     */
    @SuppressWarnings("deprecation")
	private static void getHashKey() {
        try {
            PackageInfo info = act.getPackageManager().getPackageInfo("com.valneMex.worldCupRun", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("hash key", keyHash );
                Toast.makeText(act, "My FB Key is \n" + keyHash, Toast.LENGTH_LONG).show();
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
	}	
	// 从cpp传过来的参数
	public static void handleCppMsg(String str) throws JSONException{
		// A malformed string throws JSONException back to the native caller before anything is
		// queued.
		receiveData = new JSONObject(str);
		Integer cbId = null;
		if (receiveData.has("cbId")) {
			cbId = receiveData.getInt("cbId");
			addResultList(receiveData);
		}
		// A message without an integer "type" throws here, after any cbId entry has already been
		// added to the list.
		Log.e("CommonAction","in handleCppMsg type is "+receiveData.getInt("type"));
		// call the corresponding module to process
		Message msg = cbHandle.obtainMessage();
		// For example {"type":1004,"startLevel":"3"} gives what=1004, and the Handler then calls
		// startLevel("3").
		msg.what = receiveData.getInt("type");
		msg.obj = receiveData;
		if (cbId != null) {
			// Without a cbId, arg1 stays 0; the Handler never reads arg1.
			msg.arg1 = cbId;
		}
		// Queues the message on cbHandle's looper, so dispatch happens later on that thread rather
		// than inside the native call.
		msg.sendToTarget();
	}

	// add a new item into call back list.
	private static void addResultList(JSONObject data) throws JSONException {
		callBackArray.put(data);
	}

	@SuppressWarnings("unused")
	// search data inside callback list
	private static JSONObject getDataByCbId(int cbid) throws JSONException {
		JSONObject obj = null;
		for (int i = 0; i < callBackArray.length(); i++) {
			obj = callBackArray.getJSONObject(i);
			if (obj.getInt("cbId") == cbid) {
				return obj;
			}
		}
		return null;
	}

	@SuppressWarnings("unused")
	// delete data inside callback list
	private static void deleteDataFromCallBackList(int cbid)
			throws JSONException {
		for (int i = 0; i < callBackArray.length(); i++) {
			if (callBackArray.getJSONObject(i).getInt("cbId") == cbid) {
				callBackArray.remove(i);
			}
		}
	}
	// dispatch each message type to the specific function
	private static Handler cbHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject receiveData = (JSONObject) msg.obj;
			// Unknown types reach default and are dropped; a known type whose key is missing is
			// also ignored without error.
			switch (msg.what) {
			case 1004:// 关卡开始
				if (receiveData.has("startLevel")) {
					try {
						String levelStart = receiveData
								.getString("startLevel");
						umengAnalytics.startLevel(levelStart);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 1005:// 关卡结束
				if (receiveData.has("finishLevel")) {
					try {
						String levelFinish = receiveData
								.getString("finishLevel");
						umengAnalytics.finishLevel(levelFinish);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

			case 1006:// 自定义页面开始浏览
				if (receiveData.has("pageStart")) {
					try {
						String umengPageStart = receiveData
								.getString("pageStart");
						umengAnalytics.onPageStart(umengPageStart);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 1007:// 自定义页面结束浏览
				if (receiveData.has("pageEnd")) {
					try {
						String umengPageEnd = receiveData.getString("pageEnd");
						umengAnalytics.onPageEnd(umengPageEnd);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

			case 1008:// 自定义事件
				if (receiveData.has("event")) {
					try {
						String umengEvent = receiveData.getString("event");
						umengAnalytics.onEvent(umengEvent);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 1009:// 分享
				String content,imgPath;
				// Sharing runs only when both content and imgPath are present.
				if(receiveData.has("content") && receiveData.has("imgPath")){
					try {
						content = receiveData.getString("content");
						imgPath = receiveData.getString("imgPath");
						umengShare.openShare(content, imgPath);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			// Ad types carry no payload fields; only the type number matters.
			case 1001:// 显示广告
				admobi.showAdBanner();
				break;
			case 1002:// 加载广告
				admobi.loadAdPage();
				break;
			case 1003:// 显示插页广告
				admobi.displayInterstitial();
				break;

			default:
				break;
			}
		}
	};
	private static Activity act;
	// JNI接口，把回调数据传给cpp
	private static native void nativeCallback(String str);

	// 在UI线程中回调cpp
	public static void uiCallBack(String str) {
		// Calls made before initData are discarded silently.
		if (act != null) {
			// 传过来空数据时不覆盖callparam
			if(str!=null){
				// A null argument resends the previous non-null value if it has not yet been
				// cleared.
				callparam = str;
			}
			// The value is copied now because callparam can change before the runnable runs on the
			// UI thread.
			final String param = callparam;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// call CPP's callback anyway
					nativeCallback(param);
					// Clearing afterwards means a later null call sends "" unless a new string
					// arrived first.
					callparam = "";
				}
			});
		}
	}
}
