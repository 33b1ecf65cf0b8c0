/*
 * Adds nothing to FileProvider; all of its behaviour comes from the androidx class.
 */
package app.net;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
