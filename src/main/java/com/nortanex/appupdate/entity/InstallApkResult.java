/*
 * Enumerates the outcome of installing an APK; only SUCCESS is declared.
 */
package com.nortanex.appupdate.entity;

public enum InstallApkResult {
    SUCCESS
}
