package com.eldaza.futang.doctor.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

public class UpdateUtils {

    /**
     * Each PACKAGE_* constant pairs with the *_PAGE constant after it: the first is the market
     * app's package that getKeys checks for, the second the activity class that getKeys returns as
     * keys[1].
     */
    public static final String PACKAGE_MI_MARKET = "com.xiaomi.market";
    public static final String MI_MARKET_PAGE = "com.xiaomi.market.ui.AppDetailActivity";

    public static final String PACKAGE_WANDOUJIA_MARKET = "com.wandoujia.phoenix2";
    public static final String WANDOUJIA_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";

    public static final String PACKAGE_OPPO_MARKET = "com.oppo.market";
    public static final String OPPO_MARKET_PAGE = "a.a.a.aoz";
    public static final String PACKAGE_OPPO_MARKET1 = "com.heytap.market";
    public static final String OPPO_MARKET_PAGE1 = "a.a.a.aoz";

    public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
    public static final String VIVO_MARKET_PAGE = "com.bbk.appstore.ui.AppStoreTabActivity";

    public static final String PACKAGE_360_MARKET = "com.qihoo.appstore";     //360市场包名
    public static final String PACKAGE_360_PAGE = "com.qihoo.appstore.distribute.SearchDistributionActivity";      //360市场详情页面

    public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";   //华为市场包名
    public static final String HUAWEI_MARKET_PAGE = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";      //华为市场详情页面

    public static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";   //魅族market
    public static final String MEIZU_MARKET_PAGE = "com.meizu.flyme.appcenter.activitys.AppMainActivity";      //魅族市场详情页面

    public static final String PACKAGE_ALI_MARKET = "com.pp.assistant"; //阿里移动
    public static final String ALI_MARKET_PAGE = "com.pp.assistant.activity.MainActivity";

    public static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader"; //腾讯市场包名
    public static final String TENCENT_MARKET_PAGE = "com.tencent.pangu.link.LinkProxyActivity"; //腾讯市场详情页面

    public static final String PACKAGE_ZTE_MARKET = "zte.com.market"; //中兴市场包名
    public static final String ZTE_MARKET_PAGE = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity"; //中兴市场详情页面

    public static final String PACKAGE_COOL_MARKET = "com.coolapk.market"; //酷市场包名
    public static final String COOL_MARKET_PAGE = "com.coolapk.market.activity.AppViewActivity"; //酷市场详情页面

    public static final String PACKAGE_UCWEB_MARKET = "com.UCMobile";
    public static final String UCWEB_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";

    public static boolean gotoMarket(Context context) {
        boolean gotoMarket = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String[] keys = getKeys(context);
            if (keys != null) {
                // 部分手机有市场application
                if (keys[0].equals(PACKAGE_VIVO_MARKET)) {
                    // The context may not be an Activity, and the platform refuses to start an
                    // activity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This store's URI carries this app's package twice: once as id and again as
                    // th_name.
                    intent.setData(Uri.parse("market://details?id=" + AppInfoUtil.getPackageName(context)
                            + "&th_name=" + AppInfoUtil.getPackageName(context)));
                    // setPackage limits resolution to this store app and lets its own intent
                    // filters choose the activity, so keys[1] is not used on this path.
                    intent.setPackage(keys[0]);
                    context.startActivity(intent);
                } else if (keys[0].equals(PACKAGE_OPPO_MARKET) || keys[0].equals(PACKAGE_OPPO_MARKET1)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Same as the branch above, except that the second query parameter is named
                    // caller instead of th_name.
                    intent.setData(Uri.parse("market://details?id=" + AppInfoUtil.getPackageName(context)
                            + "&caller=" + AppInfoUtil.getPackageName(context)));
                    intent.setPackage(keys[0]);
                    context.startActivity(intent);
                } else {
                    // This sets an explicit component, so if the installed market has no activity
                    // with that class name, startActivity throws ActivityNotFoundException and the
                    // catch below handles it.
                    intent.setClassName(keys[0], keys[1]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + AppInfoUtil.getPackageName(context)));
                    context.startActivity(intent);
                }
                gotoMarket = true;
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            ToastUtils.show("您的手机没有安装Android应用市场");
        }
        return gotoMarket;
    }

    /**
     * Each isPackageExist check runs in the order written and the first hit wins, so a device with
     * several markets gets the earliest one. For example, with both PACKAGE_MI_MARKET and
     * PACKAGE_HUAWEI_MARKET installed the result is the MI pair. The returned array always holds
     * the package at index 0 and the activity class at index 1.
     */
    private static String[] getKeys(Context context) {
        String[] keys = new String[2];

        // 小米
        if (AppInfoUtil.isPackageExist(context, PACKAGE_MI_MARKET)) {
            keys[0] = PACKAGE_MI_MARKET;
            keys[1] = MI_MARKET_PAGE;
        }
        // vivo
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_VIVO_MARKET)) {
            keys[0] = PACKAGE_VIVO_MARKET;
            keys[1] = VIVO_MARKET_PAGE;
        }
        // oppo
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_OPPO_MARKET)) {
            keys[0] = PACKAGE_OPPO_MARKET;
            keys[1] = OPPO_MARKET_PAGE;
        } else if (AppInfoUtil.isPackageExist(context, PACKAGE_OPPO_MARKET1)) {
            keys[0] = PACKAGE_OPPO_MARKET1;
            keys[1] = OPPO_MARKET_PAGE1;
        }

        // 华为
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_HUAWEI_MARKET)) {
            keys[0] = PACKAGE_HUAWEI_MARKET;
            keys[1] = HUAWEI_MARKET_PAGE;
        }
        // 中兴
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_ZTE_MARKET)) {
            keys[0] = PACKAGE_ZTE_MARKET;
            keys[1] = ZTE_MARKET_PAGE;
        }
        // 酷市场
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_COOL_MARKET)) {
            keys[0] = PACKAGE_COOL_MARKET;
            keys[1] = COOL_MARKET_PAGE;
        }

        // 360市场
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_360_MARKET)) {
            keys[0] = PACKAGE_360_MARKET;
            keys[1] = PACKAGE_360_PAGE;
        }

        // 魅族
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_MEIZU_MARKET)) {
            keys[0] = PACKAGE_MEIZU_MARKET;
            keys[1] = MEIZU_MARKET_PAGE;
        }

        // 腾讯
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_TENCENT_MARKET)) {
            keys[0] = PACKAGE_TENCENT_MARKET;
            keys[1] = TENCENT_MARKET_PAGE;
        }

        // 阿里
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_ALI_MARKET)) {
            keys[0] = PACKAGE_ALI_MARKET;
            keys[1] = ALI_MARKET_PAGE;
        }

        //豌豆荚
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_WANDOUJIA_MARKET)) {
            keys[0] = PACKAGE_WANDOUJIA_MARKET;
            keys[1] = WANDOUJIA_MARKET_PAGE;
        }

        //uc
        else if (AppInfoUtil.isPackageExist(context, PACKAGE_UCWEB_MARKET)) {
            keys[0] = PACKAGE_UCWEB_MARKET;
            keys[1] = UCWEB_MARKET_PAGE;
        }

        // When no package matched, keys[0] is still null and TextUtils.isEmpty(null) is true, so
        // the caller gets null instead of a half-filled array.
        return TextUtils.isEmpty(keys[0]) ? null : keys;
    }
}
