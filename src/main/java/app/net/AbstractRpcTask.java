/*
 * Declares three asynchronous operations for subclasses to implement, each taking string arguments
 * and delivering a String result through a SimpleCallback, while the constructor flag goes
 * straight to BaseLoader.
 */
package app.net;

public abstract class AbstractRpcTask extends BaseLoader {
    public abstract  void updateAsync(String method, String params, String uploadPath,
                             SimpleCallback<String> callback);
    public abstract void submitAsync(String method, String params, SimpleCallback<String> callback);
    public abstract void queryAsync(String resourcePath, String resourceMIMEType, String cascadeRequest,
                           SimpleCallback<String> callback);
    public AbstractRpcTask(boolean baseUri){
        super(baseUri);

    }


}
