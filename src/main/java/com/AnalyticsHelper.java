/*
 * Wraps the analytics SDK: initAnalytics configures it and keeps the context, and the logEvent
 * overloads record named events, optionally with a label.
 */
package com;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 数据统计帮助类
 * 管理项目数据统计
 */
public class AnalyticsHelper {

    public static Context appContext;

    /**
     * 初始化数据分析。
     *
     * @param context            应用程序上下文。
     * @param umeDataAppKey      友盟应用程序密钥。
     * @param umeDataAppChannel  友盟应用程序通道。
     * @param umeDataAppType     友盟设备类型。
     * @param umeDataAppMsgToken 友盟推送密钥。
     */
    public static void initAnalytics(
        Context context, String umeDataAppKey, String umeDataAppChannel, int umeDataAppType, String umeDataAppMsgToken) {
        // Stored before the SDK is configured; until initAnalytics runs, both logEvent overloads
        // silently drop their events.
        appContext = context;
        UMConfigure.init(context, umeDataAppKey, umeDataAppChannel, umeDataAppType, umeDataAppMsgToken);
        // Pages are collected automatically rather than reported by hand.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void logEvent(String action) {
        if (appContext != null) {
            MobclickAgent.onEvent(appContext, action);
        }
    }

    public static void logEvent(String action, String label) {
        if (appContext != null) {
            MobclickAgent.onEvent(appContext, action, label);
        }
    }
}
