package app.net;

import java.io.File;

/**
 * A class that provides utility methods for file operations.
 */
public class FileHelper {

    /**
     * Checks if a file exists.
     *
     * @param file The file to check.
     * @return True if the file exists, false otherwise.
     */
    public boolean fileExists(File file) {
        return file.exists();
    }

    /**
     * Converts a file path to a File object.
     *
     * @param path The file path to convert.
     * @return A File object representing the file at the specified path.
     */
    public File toFile(String path) {
        return new File(path);
    }

    /**
     * Returns the length of a file.
     *
     * @param file The file to check.
     * @return The length of the file.
     */
    public long getFileLength(File file) {
        return file.length();
    }
}
