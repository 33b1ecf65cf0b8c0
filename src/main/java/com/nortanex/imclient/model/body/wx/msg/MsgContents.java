/*
 * Groups the payloads of non-text messages as static nested classes, each a plain set of public
 * fields read from a message body.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 非文本消息的内容（视频 vc、图片 ic、语音 ac、文件 fc、名片 cardc、通话 call、红包 red、模板 temp）
 */
public class MsgContents {
    public static class Video {
        public String coverurl;
        public String url;
        public String filename;
        /**
         * Video length is a long here, while Audio keeps its seconds as an int.
         */
        public long seconds;
    }

    public static class Image {
        public String coverurl;
        public String url;
        public int width;
        public int height;
    }

    public static class Audio {
        public String url;
        public String filename;
        public int seconds;
    }

    public static class File {
        public String url;
        public String filename;
        /**
         * A long, so sizes beyond the int range still fit.
         */
        public long size;
    }

    public static class Card {
        public String bizid;
        public String bizname;
        public String bizavatar;
        /**
         * A byte holds only -128 to 127, so card type codes must stay in that range.
         */
        public byte cardtype;
    }

    public static class Call {
        public int calltype;
        public String text;
    }

    public static class RedPaper {
        public String serialnumber;
        public String text;
    }

    public static class Template {
        public String title;
        public String subtitle;
        public String url;
    }
}
