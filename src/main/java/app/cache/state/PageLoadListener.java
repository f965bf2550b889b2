package app.cache.state;

/**
 * Callbacks for one page load; onProgress takes a boxed Integer, so null can be passed.
 */
public interface PageLoadListener {
    void onLoadStarted();
    
    void onLoadFailed();
    
    void onLoadSucceeded();

    void onLoadFinished();
    
    void onProgress(Integer percent);
}
