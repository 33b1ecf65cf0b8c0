/*
 * Checks microphone access by setting up a MediaRecorder to record AMR-NB audio from the mic into
 * a temporary file and then starting it. If any step fails, checkPermission throws; if all steps
 * succeed, it returns true. The finally block always releases the recorder and deletes the temp
 * file.
 */
package app.net;

import android.media.MediaRecorder;

import java.io.File;

/**
 * @description:录音权限检测，音频
 **/
public class AudioPermissionChecker implements LocationSource {

    public MediaRecorder recorder = null;
    public File tempFile = null;
    public AudioPermissionChecker(){
        recorder = new MediaRecorder();
    }

    @Override
    public boolean checkPermission() throws Throwable {
        try {
            tempFile = File.createTempFile("permission", "test");
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(tempFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        }
        finally {
            releaseRecorder();
        }
        return true;
    }

    /**
     * 释放
     */
    public final void releaseRecorder() {
        // stop() can throw when recording never started. Each call is wrapped on its own so that
        // release and file deletion still run and the first exception is not hidden.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
            }
            try {
                recorder.release();
            } catch (Exception e) {
            }
        }
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }
}
