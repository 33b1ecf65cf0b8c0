/*
 * Describes an available app update as an immutable, serializable value made through Builder. The
 * Builder constructor requires the new version URL; every other field is optional. build copies
 * the builder's current values, so one builder can produce several instances.
 */
package com.nortanex.appupdate.entity;

import java.io.Serializable;

public class AppUpdate implements Serializable {
    private final String newVersionUrl;
    /**
     * Stays 0 when the builder never sets it.
     */
    private final int updateResourceId;
    /**
     * False unless forceUpdate(true) is called on the builder.
     */
    private final boolean forceUpdate;
    private final String updateTitle;
    private final String updateInfo;
    private final String manualUpdateUrl;

    /**
     * Private, so instances come only from Builder.build.
     */
    private AppUpdate(Builder builder) {
        newVersionUrl = builder.newVersionUrl;
        updateResourceId = builder.updateResourceId;
        forceUpdate = builder.forceUpdate;
        updateTitle = builder.updateTitle;
        updateInfo = builder.updateInfo;
        manualUpdateUrl = builder.manualUpdateUrl;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getManualUpdateUrl() {
        return manualUpdateUrl;
    }

    public static class Builder {
        private final String newVersionUrl;
        private int updateResourceId;
        private boolean forceUpdate;
        private String updateTitle;
        private String updateInfo;
        private String manualUpdateUrl;

        /**
         * Only the URL is required; the optional fields default to 0, false or null.
         */
        public Builder(String newVersionUrl) {
            this.newVersionUrl = newVersionUrl;
        }

        /**
         * Each setter returns this so calls chain, e.g. new
         * Builder(url).forceUpdate(true).updateTitle(t).build().
         */
        public Builder updateResourceId(int updateResourceId) {
            this.updateResourceId = updateResourceId;
            return this;
        }

        public Builder forceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder updateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public Builder manualUpdateUrl(String manualUpdateUrl) {
            this.manualUpdateUrl = manualUpdateUrl;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
