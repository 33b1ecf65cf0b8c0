package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.lanrafen.chat.DataBinderMapperImpl");
        addMapper("com.lanrafen.account.DataBinderMapperImpl");
        addMapper("com.lanrafen.newpay.DataBinderMapperImpl");
        addMapper("com.nortanex.wallet.DataBinderMapperImpl");
        addMapper("com.lanrafen.webrtc.DataBinderMapperImpl");
        addMapper("com.nortanex.appupdate.DataBinderMapperImpl");
        addMapper("com.nortanex.audiorecord.DataBinderMapperImpl");
        addMapper(new app.net.ContactInfoMapper());
    }
}
