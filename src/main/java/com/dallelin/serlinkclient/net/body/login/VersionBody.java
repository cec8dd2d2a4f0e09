/*
 * Plain data holder for version information: an OS type code, a versions string and a user type
 * code, each read and written through its own getter and setter.
 */
package com.dallelin.serlinkclient.net.body.login;

public class VersionBody {

    private int osType;
    private String versions;
    private int userType;


    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
