/*
 * Registers nine sub-mappers with MergedDataBinderMapper: seven are given by package-name string
 * and two are given as ready-made mapper instances.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.lanrafen.chat");
        addMapper("com.lanrafen.account");
        addMapper("com.lanrafen.newpay");
        addMapper("com.nortanex.wallet");
        addMapper("com.lanrafen.webrtc");
        addMapper("com.nortanex.appupdate");
        addMapper("com.nortanex.audiorecord");
        addMapper(new app.net.ContactInfoMapper());
        addMapper(new app.net.VideoPlayerMapper());
    }
}
