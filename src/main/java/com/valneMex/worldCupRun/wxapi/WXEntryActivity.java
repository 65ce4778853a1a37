package com.valneMex.worldCupRun.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

/**
 * 微信客户端回调Activity示例
 */
public class WXEntryActivity extends WXCallbackActivity {

}
