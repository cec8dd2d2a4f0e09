/*
 * Holds the reply of an update check: the version text, a forced flag, the update notes and the
 * download address.
 */
package com.dallelin.serlinkclient.bean.home;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionBean implements Serializable {
    /**
     * versions is plain text, and string order does not follow numeric version order: "1.10" sorts
     * before "1.9".
     */
    private String versions;
    //大于0为强制更新
    private int forced;
    private String updates;
    /**
     * download is only stored here; nothing in this class checks that it is a usable address.
     */
    private String download;

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getUpdates() {
        return updates;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
