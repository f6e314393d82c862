/*
 * Mutable holder for an upload's description: an int chunkSize, a list of chunk strings, an
 * extendParam, an md5 and a name. Setters store values as given, without range or null checks.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

public class XhJsUploadInfoParam {

    private int chunkSize;
    /**
     * setChunks stores the caller's list reference, so later edits to that list show through
     * getChunks.
     */
    private List<String> chunks;
    private String extendParam;
    private String md5;
    private String name;

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public List<String> getChunks() {
        return chunks;
    }

    public void setChunks(List<String> chunks) {
        this.chunks = chunks;
    }

    public String getExtendParam() {
        return extendParam;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
