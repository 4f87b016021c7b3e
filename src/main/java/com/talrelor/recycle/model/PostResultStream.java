package com.talrelor.recycle.model;

import java.io.InputStream;

/**
 * A call's outcome read as a stream: the answer's header and its decrypted JSON stream.
 */
public class PostResultStream {
    private PostResultHeader header;
    private InputStream jsonStream;

    public void setHeader(PostResultHeader header) {
        this.header = header;
    }

    public void setJsonStream(InputStream jsonStream) {
        this.jsonStream = jsonStream;
    }
}
