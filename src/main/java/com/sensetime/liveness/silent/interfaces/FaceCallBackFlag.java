/*
 * Holds the four string flag values passed as the first argument to FaceCallBack.callback.
 */
package com.sensetime.liveness.silent.interfaces;

public class FaceCallBackFlag {
    public static String CANCEL = "CANCEL";
    public static String SUCCESS = "SUCCESS";
    public static String FAIL = "FAIL";
    /**
     * 初始化失败
     */
    public static String INIT_FAIL = "INIT_FAIL";
}
