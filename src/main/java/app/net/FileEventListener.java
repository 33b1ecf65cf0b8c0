package app.net;

import java.io.File;

/**
 * Each callback receives the affected file.
 */
public interface FileEventListener {
    /**
     * 当文件创建时触发
     *
     * @param file 创建的文件
     */
    void onFileCreated(File file);

    /**
     * 当文件更新时触发
     *
     * @param file 更新的文件
     */
    void onFileUpdated(File file);

    /**
     * 当文件删除时触发
     *
     * @param file 删除的文件
     */
    void onFileDeleted(File file);
}
