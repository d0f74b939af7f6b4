/*
 * Process-wide holder of shared app state: the selected pet type, pools of post ids for dogs and
 * cats, a talent label list, circle levels and the new-user dialog flag. getDynamicIdList fills
 * the pools and the label list from the server asynchronously. getIds later draws random batches
 * from the pool for the current pet type, removing what it returns and refetching when the pool
 * runs low. getIdsForCallback refetches both pools and answers from whichever response matches the
 * current pet type. The request observers make their list updates on the main thread.
 */
package hjt.com.base.utils;

import com.tong.lib.mvp.Callback;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.SPUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.main.TalentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NormalParamsUtils {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static NormalParamsUtils mInstance;
    //判断是否第一次领取登录优惠券
    private boolean isShowNewPeopleInvitation;
    //圈子等级
    private List<CircleListBean.LevelBean> levelList = new ArrayList<>();
    //首页选择的 宠物类别，petType=0 为狗 petType=1 为猫
    private String petType = "0";


    //所有狗id
    private List<String> dogIdList = new ArrayList<>();
    //所有猫id
    private List<String> catIdList = new ArrayList<>();

    /**
     * Talent labels that getNickFromCode uses to turn a code into a display name.
     */
    private List<TalentBean> talentList = new ArrayList<>();


    private NormalParamsUtils() {
    }

    /**
     * Double-checked locking creates a single instance on first use.
     */
    public static NormalParamsUtils getInstance() {
        if (mInstance == null) {
            synchronized (NormalParamsUtils.class) {
                if (mInstance == null) {
                    mInstance = new NormalParamsUtils();
                }
            }
        }

        return mInstance;
    }

    public void getDynamicIdList(){
        // Reloads the saved access token into ParamUtils before the three requests build their
        // parameter maps.
        ParamUtils.AccessToken = (String) SPUtils.get("accessToken","");

        getDogIdList();
        getCatIdList();
        findAuthLableList();
    }



    private void getDogIdList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("petType", "0");
        // Requests at most 700 ids per pet type.
        map.put("pageSize","700");

        RetrofitUtils.init().findGreatDynamicPk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<String>> respone) {


                         List<String> idList = respone.getData();
                         // Replaces the pool contents rather than appending, so stale ids drop
                         // out.
                         dogIdList.clear();
                         dogIdList .addAll(idList);

                    }
                });
    }


    private void getCatIdList(){
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("petType", "1");
        map.put("pageSize","700");

        RetrofitUtils.init().findGreatDynamicPk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<String>> respone) {

                        List<String> idList = respone.getData();
                        catIdList.clear();
                        catIdList .addAll(idList);

                    }
                });
    }

    /**
     * Returns up to 20 comma-separated ids, or "" when the pool is still empty.
     */
    public String getIds(){
        List<String>  idList;
        //首页选择的 宠物类别，petType=0 为狗 petType=1 为猫
        if (petType.equals("0")){
            idList = dogIdList;

        }else {
            idList = catIdList;
        }
        if (idList.size()== 0){
            return "";
        }

        String ids = "";
        // Shuffles the shared pool in place, so the first count entries form a random sample.
        Collections.shuffle(idList); // 随机打乱
        int count = Math.min(20, idList.size());
        for (int i = 0; i <count ; i++) {
            //判断字符串是否等于空
            if (ids.equals("")){
                ids += idList.get(i);
            }else {
                ids += ","+idList.get(i);
            }

        }

        // Removing the returned ids means later calls return different ones until the pool is
        // refilled.
        for (int i = 0; i < count; i++) {
            idList.remove(0);
        }

        //少于30条数据就重新请求
        if (idList.size()<30){
            if (petType.equals("0")){
                getDogIdList();
            }else {
                getCatIdList();
            }
        }
        return ids;
    }


    /**
     * Both requests always run, but the callback fires only from the one matching petType when the
     * response arrives. It receives the result of getIds, which may be "".
     */
    public void getIdsForCallback( Callback callback){
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("petType", "0");
        map.put("pageSize","700");

        RetrofitUtils.init().findGreatDynamicPk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<String>> respone) {


                        List<String> idList = respone.getData();
                        dogIdList.clear();
                        dogIdList .addAll(idList);

                        // The dog pool is refreshed even when cats are selected, but only the dog
                        // selection answers the callback here.
                        if (petType.equals("0")){
                            callback.Success(getIds());
                        }
                    }
                });


        Map<String, String> map1 = ParamUtils.getNormalParamsMap();
        map1.put("petType", "1");
        map1.put("pageSize","700");

        RetrofitUtils.init().findGreatDynamicPk(map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<String>> respone) {

                        List<String> idList = respone.getData();
                        catIdList.clear();
                        catIdList .addAll(idList);

                        if (petType.equals("1")){
                            callback.Success(getIds());
                        }
                    }
                });
    }




    private void  findAuthLableList(){
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("pageSize","50");
        RetrofitUtils.init().findAuthLableList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TalentBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<TalentBean>> respone) {
                        List<TalentBean>  dataList = respone.getData();
                        talentList.clear();
                        talentList.addAll(dataList);


                    }
                });
    }

    /**
     * Searches linearly by code and returns the first match's nick, or "" when nothing matches or
     * the list has not loaded yet.
     */
    public String getNickFromCode(String code){
        for (int i = 0; i < talentList.size(); i++) {
            if (talentList.get(i).getCode().equals(code)){
                return talentList.get(i).getNick();
            }
        }

        return "";
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
        // Also saves the choice under "qType".
        SPUtils.put("qType",petType);
    }

    /**
     * 处理视频url
     */
    public String getAppendUrl(String time) {
        // Defaults to 1 when time is empty or not a valid long, including values too large for a
        // long.
        long timeL = 1;
        if (!StringUtil.isEmpty(time)) {
            try {
                timeL = Long.parseLong(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Appends "000" to the number, so "5" gives t_5000 and the default gives t_1000.
        return "?x-oss-process=video/snapshot,t_" + timeL + "000,m_fast,ar_auto";
    }


    public List<CircleListBean.LevelBean> getLevelList() {
        // Returns the stored list itself, so changes made by callers affect the shared state.
        return levelList;
    }

    public void setLevelList(List<CircleListBean.LevelBean> levelList) {
        this.levelList = levelList;
    }

    public boolean isShowNewPeopleInvitation() {
        return isShowNewPeopleInvitation;
    }

    public void setShowNewPeopleInvitation(boolean showNewPeopleInvitation) {
        isShowNewPeopleInvitation = showNewPeopleInvitation;
    }
}
