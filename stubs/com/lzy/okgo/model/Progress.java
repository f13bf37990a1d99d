// Stand-in for the okgo HTTP library (com.lzy.net:okgo, not served): how far a download has got.
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public long totalSize = -1;
    public long currentSize;
    public float fraction;
}
