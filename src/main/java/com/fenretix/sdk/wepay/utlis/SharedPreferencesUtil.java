/*
 * Stores and reads values in private SharedPreferences files, each opened by the name the caller
 * passes. Lists and arbitrary objects go through Java serialization and then Base64 text, and they
 * come back by the reverse steps; bitmaps are stored as Base64 PNG data. Every write uses commit,
 * so it finishes before the method returns. The getter and read methods catch most failures and
 * return null, true or an empty string, while SceneList2String and String2SceneList declare their
 * exceptions.
 */
package com.fenretix.sdk.wepay.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesUtil {
    
    
    /**
     * 序列化集合
     */
    public static String SceneList2String(List<?> list) throws IOException {
        // 实例化一个ByteArrayOutputStream对象，用来装载压缩后的字节文件。
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        // 然后将得到的字符数据装载到ObjectOutputStream
        ObjectOutputStream  objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它。
        objectOutputStream.writeObject(list);
        
        // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
        String listString = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        
        // 关闭objectOutputStream
        objectOutputStream.close();
        // The text uses Base64.DEFAULT, which wraps lines; String2SceneList decodes with the same
        // flag.
        return listString;
    }
    
    
    /**
     * 反序列集合
     */
    @SuppressWarnings("unchecked")
    public static ArrayList String2SceneList(String sceneListString) throws StreamCorruptedException, IOException, ClassNotFoundException {
        //对Base64格式的字符串进行解码
        byte[] base64Bytes = Base64.decode(sceneListString.getBytes(), Base64.DEFAULT);
        // An empty string decodes to no bytes, so the ObjectInputStream constructor fails with
        // EOFException; getString2List relies on this to return null when nothing is saved.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // Only an ArrayList round-trips: saveList2String accepts any List, but another list type
        // fails this cast with a ClassCastException, which getString2List does not catch.
        ArrayList list = (ArrayList) objectInputStream.readObject();
        
        objectInputStream.close();
        
        return list;
    }
    
    
    /*
    序列化 list S
     */
    
    
    /**
     * 保存在sharedpreference中
     */
    public static void saveList2String(Context context, String file, List<?> list){
        // The file name doubles as the key, so each file holds one list.
        SharedPreferences mySharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        try {
            // Every element must be serializable; otherwise an IOException is thrown before
            // commit, and the previous value stays.
            editor.putString(file,SceneList2String(list));
            editor.commit();
        } catch (IOException e) {
            // 序列化失败时不保存
        }
    }
    
    /**
     * 得到Preferences中保存的ArrayList,无保存返回null
     */
    public static ArrayList getString2List(Context context, String file){
        SharedPreferences mySharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // A missing key yields an empty string, which String2SceneList rejects, so null comes
        // back.
        String temp =  mySharedPreferences.getString(file, "");
        try {
            return String2SceneList(temp);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after any caught decode failure, including the case where nothing is stored.
        return null;
    }
    
    
    
    
    /*
    序列化obj S
     */
    
    /**
     * @param file ，保存的位置
     * @param obj 需要保存的对象
     */
    public static <T> void saveObj2SP(Context context, T obj, String file){
        // Uses the file name as the key, matching the two-argument getObjFromSp.
        saveObj2SP(context,obj,file,file);
    }
    
    /**
     * obj must be serializable; if writing fails, the exception is printed and the editor is never
     * created, so the stored value stays unchanged. The stream is flushed and closed in finally
     * whether or not writing worked.
     */
    public static <T> void saveObj2SP(Context context, T obj, String file,String strName) {
        SharedPreferences preferences = context.getSharedPreferences(file,context.MODE_PRIVATE);
        ObjectOutputStream oos = null;
        try {
            // 创建jsonstr的字节数组输出流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            oos = new ObjectOutputStream(bos);
            // 将对象放入输出流中
            oos.writeObject(obj);
            // 将字节流编码成base64的字符串
            String objBase64 = Base64.encodeToString(bos.toByteArray(),
                    Base64.DEFAULT);
            
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(strName, objBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(oos != null){
                try {
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static <T> T getObjFromSp(Context context, String file) {
        // Reads the key named after the file, as the two-argument saveObj2SP writes it.
        return getObjFromSp(context,file,file);
    }
    
    /**
     * @param file，从sharepreference 的那个位置获取数据
     * @return 返回一个 object 对象
     */
    public static <T> T getObjFromSp(Context context, String file,String strName) {
        SharedPreferences preferences = context.getSharedPreferences(file,context.MODE_PRIVATE);
        // A missing key gives an empty string, then no bytes, then an EOFException that is caught,
        // so null is returned.
        String jsonstr = preferences.getString(strName, "");
        byte[] base64 = Base64.decode(jsonstr, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = null;
        T obj = null;
        try {
            ois = new ObjectInputStream(bais);
            // The cast is unchecked because T is erased; a wrong type surfaces as a
            // ClassCastException where the caller assigns the result, not here.
            obj = (T) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            if(ois != null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the key is missing or the data fails to decode; a stored null also reads back
        // as null.
        return obj;
    }
    
  /*
  序列化obj E
   */
    
  /*Boolean 类型的 S*/
    /**
     * Set保存 Boolean数据 到 sharedPreference
     * @param context 应用程序上下文环境
     * @param file 存放数据文件 name
     * @param tag Boolean的标识
     * @param flag 数据
     */
    public static void savePreference(Context context, String file, String tag, Boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putBoolean(tag, flag);
        editor.commit();
    }
    
    /**
     * Get取出Boolean数据 到 sharedPreference
     * @param context 应用程序上下文环境
     * @param file 取出数据文件 name
     * @param tag Boolean的标识
     */
    public static Boolean getBooleanPreference(Context context, String file, String tag){
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // A missing key reads as true.
        Boolean b = preferences.getBoolean(tag, true);
        return b;
    }
    
    
    /*Boolean 类型的 E*/
    
    
    /*String  类型的 S*/
    /**
     * Set保存String类型的数据 到 sharedPreference
     * @param context 应用程序上下文环境
     * @param file 存放数据文件 name
     * @param tag key
     * @param str 数据
     */
    public static void savePreference(Context context, String file, String tag, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(tag, str);
        editor.commit();
    }
    
    /**
     * Get取出String类型的数据 到 sharedPreference
     * @param context 应用程序上下文环境
     * @param file 取出数据文件 name
     * @param tag key
     */
    public static String getPreference(Context context, String file, String tag) {
        // Starts as an empty string, so a NullPointerException, such as one from a null context,
        // returns it instead of throwing.
        String str = "";
        try {
            SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            str = preferences.getString(tag, "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return str;
    }
    /*String  类型的 E*/
    
    /**
     * 清空某个sharedpreference
     * @param context 应用程序上下文环境
     * @param file 取出数据文件 name
     */
    public static void clearPreference(Context context, String file) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        // Removes every key in the file, including a list or object stored under the file's own
        // name.
        editor.clear();
        editor.commit();
    }
    
    /**
     * 讲bitmap 转成  base64编码 保存在sharedpreference中
     */
    public static void saveImage(Context mContext, String file, String tag, Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        try {
            // Any failure, such as a null bitmap, is printed, and nothing is committed.
            SharedPreferences.Editor editor = mContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
            baos = new ByteArrayOutputStream();
            //save to PNG
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            // PNG compression is lossless, so the quality 80 passed to compress has no effect.
            String temp = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(tag, temp);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(baos != null){
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static Bitmap readImage(Context mContext, String file, String tag) {
        String imgString= "";
        ByteArrayInputStream stream  = null;
        try {
            SharedPreferences mySharedPreferences = mContext.getSharedPreferences(file, Context.MODE_PRIVATE);
            imgString = mySharedPreferences.getString(tag, "");
            // A missing key decodes to no bytes, for which decodeStream returns null; malformed
            // Base64 throws IllegalArgumentException, which is caught below and also gives null.
            byte[] bytes = Base64.decode(imgString.getBytes(), Base64.DEFAULT);
            stream = new ByteArrayInputStream(bytes);
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(stream != null){
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, because a successful decode returns inside the try
        // block.
        return null;
    }
    
}
