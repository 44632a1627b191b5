/*
 * Holds the request addresses the screens use as public static fields that are not final, so any
 * code can reassign them. Several end in a slash or an open query parameter, and callers append
 * the rest, as the draw screen does with GYLQ.
 */
package com.sh.xs.lxw.config;

public class Constant {
    public static String HOME_NEWS = "https://api.21jingji.com/news/getListV2";//资讯列表
    public static String HOME_DES = "https://res.21jingji.com/iPaper/api/";
    public static String HOT_LIST = "https://api.21jingji.com/author/kingVHotList?page=1";
    public static String JR_NEWS = "https://route.showapi.com/109-35?showapi_appid=YOUR_SHOWAPI_APPID&showapi_sign=YOUR_SHOWAPI_SIGN&channelId=5572a109b3cdc86cf39001e2&page=1";
    public static String JR_DES = "https://www.tianchu.cc/gethtml.php?url=";
    public static String GYLQ = "http://aliyun.zhanxingfang.com/zxf/m/chouqianzhanbu/1/";
    public static String JQCX = "http://aliyun.zhanxingfang.com/zxf/m/24jieqi/";
    public static String SJGSD = "http://apicloud.mob.com/v1/mobile/address/query?key=YOUR_MOB_KEY&phone=";
}
