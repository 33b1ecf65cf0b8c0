/*
 * Mutable holder for one conversation row: thirty-one fields, a no-argument constructor, a
 * constructor taking every field in declaration order, and a getter and setter for each field.
 * ChatLinkRepository loads, saves and deletes it through ChatListTableDao, and ChatItemsMerger
 * patches name, avatar, joinnum, bizrole, linkflag, msgfreeflag and topflag in place. No field is
 * checked or derived from another; each setter stores its value as given.
 */
package app.net;

/**
 * 会话列表中的一项（表 CHAT_LIST_TABLE 的一行），主键 id 为会话链接 id。
 */
public class ChatList {
    private int chatmode;
    private int linkflag;
    private int readflag;
    private int uid;
    private int sysflag;
    /**
     * A field separate from id; the repository keys rows only by id, never by linkid.
     */
    private String linkid;
    private String msgresume;
    private int topflag;
    private String fromnick;
    private int notreadcount;
    /**
     * Row key for load, deleteByKey and insertOrReplace, so saving two objects with the same id
     * leaves only the second.
     */
    private String id;
    private int atreadflag;
    private int viewflag;
    private String avatar;
    private String bizid;
    private String name;
    private int toreadflag;
    private int atnotreadcount;
    /**
     * Held as text, while the two unread-start message ids below are longs; no conversion between
     * them happens in this class.
     */
    private String lastmsgid;
    private int lastmsguid;
    /**
     * Kept as text, as is chatuptime; this class does no parsing or ordering of either value.
     */
    private String sendtime;
    private String sysmsgkey;
    private String opernick;
    private String tonicks;
    private String chatuptime;
    private int joinnum;
    private String fidkey;
    private int bizrole;
    private long notreadstartmsgid;
    private long atnotreadstartmsgid;
    private int msgfreeflag;

    /**
     * Leaves the int and long fields at 0 and the String fields at null until the setters fill
     * them.
     */
    public ChatList() {
    }

    /**
     * Parameters are positional, and runs of the same type, such as linkflag, readflag, uid and
     * sysflag, mean a swapped argument still compiles and silently stores the wrong value.
     */
    public ChatList(int chatmode, int linkflag, int readflag, int uid, int sysflag, String linkid, String msgresume, int topflag, String fromnick, int notreadcount, String id, int atreadflag, int viewflag, String avatar, String bizid, String name, int toreadflag, int atnotreadcount, String lastmsgid, int lastmsguid, String sendtime, String sysmsgkey, String opernick, String tonicks, String chatuptime, int joinnum, String fidkey, int bizrole, long notreadstartmsgid, long atnotreadstartmsgid, int msgfreeflag) {
        this.chatmode = chatmode;
        this.linkflag = linkflag;
        this.readflag = readflag;
        this.uid = uid;
        this.sysflag = sysflag;
        this.linkid = linkid;
        this.msgresume = msgresume;
        this.topflag = topflag;
        this.fromnick = fromnick;
        this.notreadcount = notreadcount;
        this.id = id;
        this.atreadflag = atreadflag;
        this.viewflag = viewflag;
        this.avatar = avatar;
        this.bizid = bizid;
        this.name = name;
        this.toreadflag = toreadflag;
        this.atnotreadcount = atnotreadcount;
        this.lastmsgid = lastmsgid;
        this.lastmsguid = lastmsguid;
        this.sendtime = sendtime;
        this.sysmsgkey = sysmsgkey;
        this.opernick = opernick;
        this.tonicks = tonicks;
        this.chatuptime = chatuptime;
        this.joinnum = joinnum;
        this.fidkey = fidkey;
        this.bizrole = bizrole;
        this.notreadstartmsgid = notreadstartmsgid;
        this.atnotreadstartmsgid = atnotreadstartmsgid;
        this.msgfreeflag = msgfreeflag;
    }

    public int getChatmode() {
        return chatmode;
    }

    public void setChatmode(int chatmode) {
        this.chatmode = chatmode;
    }

    public int getLinkflag() {
        return linkflag;
    }

    public void setLinkflag(int linkflag) {
        this.linkflag = linkflag;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSysflag() {
        return sysflag;
    }

    public void setSysflag(int sysflag) {
        this.sysflag = sysflag;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getMsgresume() {
        return msgresume;
    }

    public void setMsgresume(String msgresume) {
        this.msgresume = msgresume;
    }

    public int getTopflag() {
        return topflag;
    }

    public void setTopflag(int topflag) {
        this.topflag = topflag;
    }

    public String getFromnick() {
        return fromnick;
    }

    public void setFromnick(String fromnick) {
        this.fromnick = fromnick;
    }

    public int getNotreadcount() {
        return notreadcount;
    }

    public void setNotreadcount(int notreadcount) {
        this.notreadcount = notreadcount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAtreadflag() {
        return atreadflag;
    }

    public void setAtreadflag(int atreadflag) {
        this.atreadflag = atreadflag;
    }

    public int getViewflag() {
        return viewflag;
    }

    public void setViewflag(int viewflag) {
        this.viewflag = viewflag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getToreadflag() {
        return toreadflag;
    }

    public void setToreadflag(int toreadflag) {
        this.toreadflag = toreadflag;
    }

    public int getAtnotreadcount() {
        return atnotreadcount;
    }

    public void setAtnotreadcount(int atnotreadcount) {
        this.atnotreadcount = atnotreadcount;
    }

    public String getLastmsgid() {
        return lastmsgid;
    }

    public void setLastmsgid(String lastmsgid) {
        this.lastmsgid = lastmsgid;
    }

    public int getLastmsguid() {
        return lastmsguid;
    }

    public void setLastmsguid(int lastmsguid) {
        this.lastmsguid = lastmsguid;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getSysmsgkey() {
        return sysmsgkey;
    }

    public void setSysmsgkey(String sysmsgkey) {
        this.sysmsgkey = sysmsgkey;
    }

    public String getOpernick() {
        return opernick;
    }

    public void setOpernick(String opernick) {
        this.opernick = opernick;
    }

    public String getTonicks() {
        return tonicks;
    }

    public void setTonicks(String tonicks) {
        this.tonicks = tonicks;
    }

    public String getChatuptime() {
        return chatuptime;
    }

    public void setChatuptime(String chatuptime) {
        this.chatuptime = chatuptime;
    }

    public int getJoinnum() {
        return joinnum;
    }

    public void setJoinnum(int joinnum) {
        this.joinnum = joinnum;
    }

    public String getFidkey() {
        return fidkey;
    }

    public void setFidkey(String fidkey) {
        this.fidkey = fidkey;
    }

    public int getBizrole() {
        return bizrole;
    }

    public void setBizrole(int bizrole) {
        this.bizrole = bizrole;
    }

    public long getNotreadstartmsgid() {
        return notreadstartmsgid;
    }

    public void setNotreadstartmsgid(long notreadstartmsgid) {
        this.notreadstartmsgid = notreadstartmsgid;
    }

    public long getAtnotreadstartmsgid() {
        return atnotreadstartmsgid;
    }

    public void setAtnotreadstartmsgid(long atnotreadstartmsgid) {
        this.atnotreadstartmsgid = atnotreadstartmsgid;
    }

    public int getMsgfreeflag() {
        return msgfreeflag;
    }

    public void setMsgfreeflag(int msgfreeflag) {
        this.msgfreeflag = msgfreeflag;
    }
}
