/*
 * Keeps a handful of strings and one counter in private SharedPreferences, with a separate
 * preferences file for each value. Each pair of constants names a file and the single key written
 * inside it. getSp opens the file by name and getEdt returns its editor. Every save method writes
 * with commit(), so the write has finished when the call returns. Every clear method wipes its
 * whole file. Most string values go through URLEncoder on save and URLDecoder on load, so a save
 * and its matching get must use the same scheme.
 */
package com.talrevik.app.sharePreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class SPUtils {

    /**
     * Constants come in pairs: the first is a preferences file name and the second, ending in
     * PARAMS, is the key inside that file. A new value needs both, and sharing a file name between
     * values would let one clear method erase the other value.
     */
    public static final String USER_INFO = "user_info";
    public static final String USER_PARAMS = "user_params";
    public static final String USE_APP = "use_app";
    public static final String USE_APP_PARAMS = "use_app_params";
    public static final String POBJ_DETAIL = "pobj_detail";
    public static final String POBJ_DETAIL_PARAMS = "pobj_detail_params";
    public static final String GROUP_MEMBER_INFO = "group_member_info";
    public static final String GROUP_MEMBER_PARAMS = "group_member_params";
    public static final String POBJ_IDS = "pobj_ids";
    public static final String POBJ_ID_PARAMS = "pobj_id_params";
    public static final String POBJ_TYPE = "pobj_type";
    public static final String POBJ_TYPE_PARAMS = "pobj_type_params";
    public static final String GROUP_INFO = "group_info";
    public static final String GROUP_INFO_PARAMS = "group_info_params";
    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_ACCOUNT_PARAMS = "user_account_params";
    public static final String VERSION_INFO = "version_info";
    public static final String VERSION_PARAMS = "version_params";
    public static final String VERSION_SPACE = "version_space";
    public static final String VERSION_SPACE_PARAMS = "version_space_params";

    /**
     * Opens the named file in MODE_PRIVATE. Android hands back the same cached SharedPreferences
     * for the same name, so the getters below read the same data when they call this twice in one
     * expression.
     */
    public static SharedPreferences getSp(Context context, String user_userinfo) {
        return context.getSharedPreferences(user_userinfo, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor on each call; its changes are stored only when commit() or apply() is
     * called on that editor.
     */
    public static SharedPreferences.Editor getEdt(Context context, String user_userinfo) {
        return getSp(context, user_userinfo).edit();
    }

    /**
     * The one-argument encoder uses the platform default charset. For example, "a b&c" is stored
     * as "a+b%26c", and getUserAccount turns it back into "a b&c".
     */
    public static void saveUserAccount(Context context,String user_info){
        getEdt(context,USER_ACCOUNT).putString(USER_ACCOUNT_PARAMS, URLEncoder.encode(user_info)).commit();
    }
    public static String getUserAccount(Context context){
        // Gives an empty string when no account was saved or after clearUserAccount.
        return URLDecoder.decode(getSp(context,USER_ACCOUNT).getString(USER_ACCOUNT_PARAMS,""));
    }
    /**
     * Clears every key in the user_account file, not only the one written by saveUserAccount.
     */
    public static void clearUserAccount(Context context){
        getEdt(context,USER_ACCOUNT).clear().commit();
    }

    public static void saveUser2Sp(Context context,String user_info){
        getEdt(context,USER_INFO).putString(USER_PARAMS, URLEncoder.encode(user_info)).commit();
    }

    public static String getSp2User(Context context){
        // getSp is called twice here: once for the null check and once for the actual read.
        return URLDecoder.decode((getSp(context,USER_INFO)==null?"":getSp(context,USER_INFO).getString(USER_PARAMS,"")));
    }

    public static void clearUser2Sp(Context context){
        getEdt(context,USER_INFO).clear().commit();
    }

    public static void saveUseAppCount(Context context,int count){
        // Overwrites the stored count. To increment it, read getUseAppCount, add one and save the
        // result.
        getEdt(context,USE_APP).putInt(USE_APP_PARAMS, count).commit();
    }

    public static int getUseAppCount(Context context){
        // Returns 0 when no count is stored, so the first read, or a read after clearUseAppCount,
        // gives 0.
        return getSp(context,USE_APP)!=null?getSp(context,USE_APP).getInt(USE_APP_PARAMS,0):0;
    }

    public static void clearUseAppCount(Context context){
        getEdt(context,USE_APP).clear().commit();
    }

    public static void savePobjDetail(Context context,String pobj_detail){
        // Unlike the other string setters, this one stores the value as given, without
        // URL-encoding. getPobjDetail reads it back without decoding, so changing only one side
        // would break the round trip.
        getEdt(context,POBJ_DETAIL).putString(POBJ_DETAIL_PARAMS, pobj_detail).commit();
    }

    public static String getPobjDetail(Context context){
        return getSp(context,POBJ_DETAIL)==null?"":getSp(context,POBJ_DETAIL).getString(POBJ_DETAIL_PARAMS,"");
    }

    public static void clearPobjDetail(Context context){
        getEdt(context,POBJ_DETAIL).clear().commit();
    }

    public static void saveGroupMember(Context context,String group_info){
        getEdt(context,GROUP_MEMBER_INFO).putString(GROUP_MEMBER_PARAMS, URLEncoder.encode(group_info)).commit();
    }

    public static String getGroupMember(Context context){
        return URLDecoder.decode((getSp(context,GROUP_MEMBER_INFO)==null?"":getSp(context,GROUP_MEMBER_INFO).getString(GROUP_MEMBER_PARAMS,"")));
    }

    public static void clearGroupMember(Context context){
        getEdt(context,GROUP_MEMBER_INFO).clear().commit();
    }
    public static void savePobjId(Context context,String pobj_id){
        getEdt(context,POBJ_IDS).putString(POBJ_ID_PARAMS, URLEncoder.encode(pobj_id)).commit();
    }

    public static String getPobjId(Context context){
        return URLDecoder.decode((getSp(context,POBJ_IDS)==null?"":getSp(context,POBJ_IDS).getString(POBJ_ID_PARAMS,"")));
    }

    public static void clearPobjId(Context context){
        getEdt(context,POBJ_IDS).clear().commit();
    }
    /**
     * The parameter is named pobj_id, but the value is written to the POBJ_TYPE file under
     * POBJ_TYPE_PARAMS.
     */
    public static void savePobjType(Context context,String pobj_id){
        getEdt(context,POBJ_TYPE).putString(POBJ_TYPE_PARAMS, URLEncoder.encode(pobj_id)).commit();
    }

    public static String getPobjType(Context context){
        return URLDecoder.decode((getSp(context,POBJ_TYPE)==null?"":getSp(context,POBJ_TYPE).getString(POBJ_TYPE_PARAMS,"")));
    }

    public static void clearPobjType(Context context){
        getEdt(context,POBJ_TYPE).clear().commit();
    }

    public static void saveGroupInfo(Context context,String groupInfo){
        getEdt(context,GROUP_INFO).putString(GROUP_INFO_PARAMS, URLEncoder.encode(groupInfo)).commit();
    }

    public static String getGroupInfo(Context context){
        return URLDecoder.decode((getSp(context,GROUP_INFO)==null?"":getSp(context,GROUP_INFO).getString(GROUP_INFO_PARAMS,"")));
    }

    public static void clearGroupInfo(Context context){
        getEdt(context,GROUP_INFO).clear().commit();
    }

    /**
     * The version and version-space values live in separate files, so clearVersion leaves the
     * value saved by saveVersionSpace in place.
     */
    public static void saveVersion(Context context,String groupInfo){
        getEdt(context,VERSION_INFO).putString(VERSION_PARAMS, URLEncoder.encode(groupInfo)).commit();
    }

    public static String getVersion(Context context){
        return URLDecoder.decode((getSp(context,VERSION_INFO)==null?"":getSp(context,VERSION_INFO).getString(VERSION_PARAMS,"")));
    }
    public static void clearVersion(Context context){
        getEdt(context,VERSION_INFO).clear().commit();
    }

    public static void saveVersionSpace(Context context,String groupInfo){
        getEdt(context,VERSION_SPACE).putString(VERSION_SPACE_PARAMS, URLEncoder.encode(groupInfo)).commit();
    }

    public static String getVersionSpace(Context context){
        return URLDecoder.decode((getSp(context,VERSION_SPACE)==null?"":getSp(context,VERSION_SPACE).getString(VERSION_SPACE_PARAMS,"")));
    }
    public static void clearVersionSpace(Context context){
        getEdt(context,VERSION_SPACE).clear().commit();
    }

}
