package com.lanrafen.verification.model;

/**
 * 选字验证中点击的位置（dp）
 */
public class Point {
    private float x;
    private float y;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
