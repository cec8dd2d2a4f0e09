package com.dallelin.serlinkclient.bean;

/**
 * Data of the file server's upload reply: the URL of the stored file.
 */
public class UpLoadPicture {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
