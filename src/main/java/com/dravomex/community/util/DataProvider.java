/*
 * Every public method lists its arguments as alternating names and values and passes them, with a
 * server path, to post. Only post builds the parameter map, appends the session fields and calls
 * NetUtils.postDataSynToNet. The map keeps insertion order, so the order of the pairs is the order
 * of the query parameters. The body comes back unparsed, so each caller reads the {code, msg,
 * data} JSON itself.
 */
package com.dravomex.community.util;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The legacy screens' server calls. Each posts its parameters (with "token" when there is one) to
 * a path of the app's server through NetUtils and returns the server's JSON answer
 * ({code, msg, data}) as a String, or "" when the server can't be reached. They block, so the
 * screens make them in BaseAsynctask.doInBackground. Where Api has the same call, the path is
 * Api's.
 */
public class DataProvider {

    /**
     * Sends phone and type as the two fields, in that order. For phone "p", type "1", token "t"
     * and timestamp "9", the query is phone=p, type=1, token=t, timestamp=9.
     */
    public static String sendSMS(Handler handler, String phone, String type, String token, String timestamp, Context context) {
        return post("mp/app/sendSMS", token, timestamp, "phone", phone, "type", type);
    }

    /**
     * deviceType and channel come first and lead the query, followed by phone and the SMS code.
     */
    public static String codeLogin(Handler handler, String deviceType, String channel, String phone, String code,
                                   String token, String timestamp, Context context) {
        return post("mp/app/codeLogin", token, timestamp, "deviceType", deviceType, "channel", channel,
                "phone", phone, "code", code);
    }

    /**
     * Same field layout as codeLogin, with password in place of code.
     */
    public static String passwordLogin(Handler handler, String deviceType, String channel, String phone, String password,
                                       String token, String timestamp, Context context) {
        return post("mp/app/passwordLogin", token, timestamp, "deviceType", deviceType, "channel", channel,
                "phone", phone, "password", password);
    }

    public static String register(Handler handler, String deviceType, String channel, String phone, String code,
                                  String password, String token, String timestamp, Context context) {
        return post("mp/app/register", token, timestamp, "deviceType", deviceType, "channel", channel,
                "phone", phone, "code", code, "password", password);
    }

    /**
     * Passes null as timestamp, so this request carries no timestamp parameter. clientId leads the
     * query, and sex becomes a string through "" + sex, so 1 is sent as "1".
     */
    public static String thirdPartyLogin(Handler handler, String loginMode, String openId, String nickName, String avatar,
                                         int sex, String province, String city, String country, String language,
                                         String unionId, String phone, String token, String clientId, Context context) {
        return post("mp/app/thirdPartyLogin", token, null, "clientId", clientId, "loginMode", loginMode, "openId", openId,
                "nickName", nickName, "avatar", avatar, "sex", "" + sex, "province", province, "city", city,
                "country", country, "language", language, "unionId", unionId, "phone", phone);
    }

    /**
     * Sends ten fields plus token and timestamp to mp/app/bindingPhone. All of them are strings,
     * including unboundPhone and unregistered, and they are passed through unchanged.
     */
    public static String bingdingPhone(Handler handler, String deviceType, String channel, String phone, String code,
                                       String loginMode, String openId, String unboundPhone, String unregistered,
                                       String userId, String token, String timestamp, Context context) {
        return post("mp/app/bindingPhone", token, timestamp, "deviceType", deviceType, "channel", channel,
                "phone", phone, "code", code, "loginMode", loginMode, "openId", openId,
                "unboundPhone", unboundPhone, "unregistered", unregistered, "userId", userId);
    }

    /**
     * Has no fields of its own, so only token and timestamp are sent. With an empty token and a
     * null timestamp, the query is empty.
     */
    public static String getUserInfo(Handler handler, String token, String timestamp, Context context) {
        return post("mp/getUserInfo", token, timestamp);
    }

    /**
     * Like getUserInfo it sends only the session fields, here to a path under mp/v2.
     */
    public static String findNoReadletterCount(Handler handler, String token, String timestamp, Context context) {
        return post("mp/v2/findNoReadletterCount", token, timestamp);
    }

    /**
     * page and pageSize are strings, so the caller formats the numbers. For page "1" and pageSize
     * "10", the query starts page=1&pageSize=10 and then carries token and timestamp.
     */
    public static String findPetListByUser(Handler handler, String page, String pageSize, String token, String timestamp,
                                           Context context) {
        return post("mp/findPetListByUser", token, timestamp, "page", page, "pageSize", pageSize);
    }

    public static String feedback(Handler handler, String contact, String remark, String token, String timestamp,
                                  Context context) {
        return post("mp/feedback", token, timestamp, "contact", contact, "remark", remark);
    }

    /**
     * All eleven plan fields are listed, even when null. A null value still adds its name to the
     * query in NetUtils, so absent fields are sent as bare names.
     */
    public static String addTaskPlan(Handler handler, String userId, String title, String typeId, String id,
                                     String planTime, String reminder, String cycle, String remarks, String linkPetId,
                                     String synchronizationJournal, String token, String timestamp, Context context) {
        return post("mp/addTaskPlan", token, timestamp, "userId", userId, "title", title, "typeId", typeId,
                "id", id, "planTime", planTime, "reminder", reminder, "cycle", cycle, "remarks", remarks,
                "linkPetId", linkPetId, "synchronizationJournal", synchronizationJournal);
    }

    public static String delPlanHistory(Handler handler, String id, String token, String timestamp, Context context) {
        return post("mp/delPlanHistory", token, timestamp, "id", id);
    }

    public static String findDarenApplyCondition(Handler handler, String token, String timestamp, Context context) {
        return post("mp/findDarenApplyCondition", token, timestamp);
    }

    /**
     * Takes no Context and sends lableCode as its single field.
     */
    public static String applyDaren(Handler handler, String lableCode, String token, String timestamp) {
        return post("mp/applyDaren", token, timestamp, "lableCode", lableCode);
    }

    /**
     * Pages through roomId's messages, with the same page and pageSize string convention as
     * findPetListByUser.
     */
    public static String getLetterListHistory(Handler handler, String roomId, String page, String pageSize, String token,
                                              String timestamp, Context context) {
        return post("mp/v2/getLetterListHistory", token, timestamp, "roomId", roomId, "page", page, "pageSize", pageSize);
    }

    /**
     * resourcesList travels as one query string, so any list must already be serialised by the
     * caller.
     */
    public static String editSetRead(Handler handler, String resourcesList, String token, String timestamp, Context context) {
        return post("mp/editSetRead", token, timestamp, "resourcesList", resourcesList);
    }

    public static String delAnswer(Handler handler, String answerId, String token, String timestamp, Context context) {
        return post("mp/delAnswer", token, timestamp, "answerId", answerId);
    }

    public static String delReplay(Handler handler, String replayId, String token, String timestamp, Context context) {
        return post("mp/delReplay", token, timestamp, "replayId", replayId);
    }

    /**
     * Sends id alongside the six pet fields, as an ordinary field.
     */
    public static String addPet(Handler handler, String id, String petName, String petSex, String petType, String birthday,
                                String homeTime, String weight, String token, String timestamp, Context context) {
        return post("mp/addPet", token, timestamp, "id", id, "petName", petName, "petSex", petSex, "petType", petType,
                "birthday", birthday, "homeTime", homeTime, "weight", weight);
    }

    public static String getPlanHistoryList(Handler handler, String linkPetId, String synchronizationJournal, String page,
                                            String pageSize, String token, String timestamp, Context context) {
        return post("mp/getPlanHistoryList", token, timestamp, "linkPetId", linkPetId,
                "synchronizationJournal", synchronizationJournal, "page", page, "pageSize", pageSize);
    }

    public static String findSeekPetList(Handler handler, String page, String pageSize, String token, String timestamp,
                                         Context context) {
        return post("mp/findSeekPetList", token, timestamp, "page", page, "pageSize", pageSize);
    }

    /**
     * namesAndValues must hold names at even indexes and values at odd ones. An odd count makes
     * namesAndValues[i + 1] throw ArrayIndexOutOfBoundsException on the last step.
     */
    private static String post(String path, String token, String timestamp, String... namesAndValues) {
        // A name that is repeated keeps its first position but takes the later value.
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // A null or empty token is left out rather than sent as an empty token field. A caller
        // pair named token would be overwritten here.
        if (token != null && !token.isEmpty()) {
            params.put("token", token);
        }
        // timestamp is added whenever it is non-null, even if it is empty. Only a null leaves it
        // out, as thirdPartyLogin does.
        if (timestamp != null) {
            params.put("timestamp", timestamp);
        }
        // Only IOException is caught, so an unreachable server or a timeout yields "". Runtime
        // exceptions from NetUtils still reach the caller.
        try {
            return NetUtils.getInstance().postDataSynToNet(path, params);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
