/*
 * Builds the server endpoint strings for the chat module from two base addresses, read at class
 * load time by reflection from static fields of a class in the host application. The static block
 * must come before the URL constants, because static initializers run in textual order and each
 * constant joins a base address when the class is initialized.
 */
package net.velrotia.chaim.constant;

import java.lang.reflect.Field;

/**
 * Api路径
 */
public class ApiConstants {

    /**
     * Not final, so every URL built from it is computed at class initialization rather than
     * inlined as a compile-time constant.
     */
    public static String BASE_URL_SHENZHEN;
    public static String BASE_URL;

    static {
        try {
            // Any exception here, such as the class or a field being absent, is only printed; the
            // base fields then stay null and every URL below starts with the text null.
            Class clazz = Class.forName("net.velrotia.supplier.application.Url");
            Field shenzhenUrlField = clazz.getDeclaredField("BASE_URL_SHENZHEN");
            BASE_URL_SHENZHEN = (String) shenzhenUrlField.get(null);
            Field baseUrlField = clazz.getDeclaredField("BASE_URL");
            BASE_URL = (String) baseUrlField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 获取常用语 */
    public static final String URL_GET_CHANGYONGYU = BASE_URL_SHENZHEN + "/api/v1/getuser_custom_text";
    /** 添加常用语 */
    public static final String URL_ADD_CHANGYONGYU = BASE_URL_SHENZHEN + "/api/v1/adduser_custom_text";
    /** 修改常用语 */
    public static final String URL_UPDATE_CHANGYONGYU = BASE_URL_SHENZHEN + "/api/v1/updateuser_custom_text";
    /** 删除常用语 */
    public static final String URL_DELETE_CHANGYONGYU = BASE_URL_SHENZHEN + "/api/v1/deleteuser_custom_text";
    /** 获取画图配件 */
    public static final String URL_HUATU_PEIJIAN_ALL = BASE_URL_SHENZHEN + "/api/v1/xcrpartgroupcondition";
    /** 根据图片id获取附近的配件 */
    public static final String URL_HUATU_PEIJIAN_AROUND = BASE_URL_SHENZHEN + "/api/v1/xcrpartgroupneighbor";
    /** 获取画图配图图片 */
    public static final String URL_HUATU_PEIJIAN_IMAGE = BASE_URL_SHENZHEN + "/api/v1/xcrpartbaseinfoforvin";
    /** 获取图片基础路径配置 */
    public static final String URL_IMAGE_BASE = BASE_URL_SHENZHEN + "/api/v1/getbaseconfigvaluebyid?id=ID00012";
    /** 获取画图配图图片详细信息（品牌、年份...） */
    public static final String URL_HUATU_PEIJIAN_IMAGE_DETAIL = BASE_URL_SHENZHEN + "/api/v1/getapcimagepartvinlistbycompress?manufacturerId=%1$s";
    //用户在线状态
    public static final String URL_USERS_STATUS = BASE_URL + "/im/horn/app/user/status.jhtml";
    /** 语音识别 */
    public static final String URL_SPEECH_analysis = BASE_URL_SHENZHEN + "/api/seg/v1/tfidfextract";



}
