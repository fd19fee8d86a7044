package com.ixtavan.player.mock.store;

import java.io.File;

/**
 * One slice of the chat record: where it is fetched from, where it lies once fetched, and the
 * last offset (seconds) it covers.
 */
public class Segment {
    public String url;
    public transient File localFile;
    public int endOffset;
}
