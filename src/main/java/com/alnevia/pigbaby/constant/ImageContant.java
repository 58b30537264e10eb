/*
 * Singleton holding storage paths under a pigbaby folder on external storage; each is computed
 * once, when the instance is built. DATA_PATH and DATA_DATA are relative paths without that root,
 * unlike SD_DOWNLOAD and SD_DATA.
 */
package com.alnevia.pigbaby.constant;

import android.os.Environment;

import org.androidannotations.annotations.EBean;

/**
 *
 * 文件名：ImageContant
 * 功能描述：图片文件保存路径
 */
@EBean(scope = EBean.Scope.Singleton)
public class ImageContant {

    //保存文件的根目录
    private final String PARENT_PATH = "/pigbaby/";
    //SD卡的路径
    public final String SD_CARD = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + PARENT_PATH;
    public final String SD_DOWNLOAD = SD_CARD + "download" + "/";
    public final String SD_DATA = SD_CARD + "data" + "/";
    //图片缓存路径
    public final String SD_IMAGE_CACHE = SD_CARD + "image" + "/cache/";

    //数据缓存的文件夹
    public final String DATA_PATH = "/pigbaby/download/";
    public final String DATA_DATA = "/pigbaby/data/";

    //其他图片缓存路径
    public final String XCS_IMAGE_CACHE = SD_CARD + "/alnevia/ImgCache/";
    /**
     * SD_CARD already ends in a slash, so these two paths hold a double slash before alnevia.
     */
    public final String XCS_IMAGE_CACHE_PATH = SD_CARD + "/alnevia/download/";

    /**
     * Prefixes to put before a path to form a URI string, for example URI_PREFIX_FILE +
     * LOADING_IMAGE_PATH.
     */
    public final String URI_PREFIX_FILE = "file://";
    public final String URI_PREFIX_ASSETS = "assets://";// assets中存在的文件
    public final String URI_PREFIX_DRAWABLE = "drawable://";// drawable中存在的文件

    //启动界面图片位置
    public final String LOADING_IMAGE_PATH = SD_IMAGE_CACHE + "loadingimage.jpeg";
}
