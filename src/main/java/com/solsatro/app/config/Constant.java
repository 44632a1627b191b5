/*
 * Holds the addresses of the web services and pages the screens use, as public static strings that
 * callers read directly. Several end in a slash or an open query parameter, so callers append a
 * value, as CqzbFragment does with GYLQ.
 */
package com.solsatro.app.config;

public class Constant {

    //首页资讯
    public static String HOME_NEWS="https://api.21jingji.com/news/getListV2";

    //首页资讯详情
    public static String HOME_DES="https://res.21jingji.com/iPaper/api/";

    //大V列表
    public static String HOT_LIST="https://api.21jingji.com/author/kingVHotList?page=1";

    //今日资讯
    public static String JR_NEWS="https://route.showapi.com/109-35?showapi_appid=YOUR_SHOWAPI_APPID&showapi_sign=YOUR_SHOWAPI_SIGN&channelId=5572a109b3cdc86cf39001e2&page=1";

    //今日资讯详情
    public static String JR_DES="https://www.tianchu.cc/gethtml.php?url=";

    //抽签占卜
    public static String GYLQ="http://aliyun.zhanxingfang.com/zxf/m/chouqianzhanbu/1/";

    //二十四节气
    public static String JQCX="http://aliyun.zhanxingfang.com/zxf/m/24jieqi/";

    //手机号归属地查询
    public static String SJGSD="http://apicloud.mob.com/v1/mobile/address/query?key=YOUR_MOB_APPKEY&phone=";
}
