/*
 * Base addresses of the test servers for HTTP requests: admin portal, client API and picture
 * upload.
 */
package com.dallelin.serlinkclient.base;

//Http请求服务统一管理
public interface IBaseUrl {
    //************************************应用测试服测试地址(*_*§)*******************************************************************************/
    String BASE_URL = "https://app.example/test-serlink-portal/"; //管理后台
    String BASE_URL_USER = "https://app.example/test-serlink-user/"; //客户端
    /**
     * Unlike the two above, this has no trailing slash, so appended paths must begin with one.
     */
    String BASE_UP_PICTURE_URL = "https://files.example"; // 测试图片上传地址
/***********************************************************************************************************************************/
}
