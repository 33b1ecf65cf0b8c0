package com.sensetime.liveness.silent.interfaces;

public interface FaceCallBack {
    /**
     * @param flag
     * {@link FaceCallBackFlag#CANCEL}
     * {@link FaceCallBackFlag#SUCCESS}
     * {@link FaceCallBackFlag#INIT_FAIL}
     * {@link FaceCallBackFlag#FAIL}
     */
    void callback(String flag, String base64,String token);
}
