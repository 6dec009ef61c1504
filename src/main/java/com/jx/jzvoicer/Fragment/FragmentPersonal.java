/*
 * Shows the user's account page: login state, membership badge and button, draft and work counts,
 * cache size, and entries to other screens. onCreateView inflates the layout, looks up the views
 * in initActivity, then wires the click handlers. onResume, and showing the fragment again,
 * refresh the counts and the login panel from the BeanUserInfo singleton. That panel is repainted
 * only when the singleton's refresh flag is set, and the flag is cleared once used. Logging out
 * removes the stored user id, clears the singleton fields and resets the panel; it runs from the
 * exit button or, through the shared static view model, when another screen posts false.
 */
package com.jx.jzvoicer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.jx.jzvoicer.AppPay.ActivityPay;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Draft.ActivityDraft;
import com.jx.jzvoicer.Fragment.UsingTutorial.ActivityTutorialTitle;
import com.jx.jzvoicer.KeFu.BeanKeFuUrl;
import com.jx.jzvoicer.KeFu.UtilKeFu;
import com.jx.jzvoicer.KeFu.UtilKeFuParam;
import com.jx.jzvoicer.Login.ActivityLogin;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Other.ActivityAboutUs;
import com.jx.jzvoicer.Other.ActivityCommonQuestion;
import com.jx.jzvoicer.Other.DeleteActivity;
import com.jx.jzvoicer.Other.SettingActivity;
import com.jx.jzvoicer.Productservice.ProServiceInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilCleanCache;
import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsPermission;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Works.ActivityWorks;
import com.tencent.bugly.beta.Beta;

import java.util.TreeMap;

import me.jessyan.autosize.internal.CustomAdapt;

@SuppressWarnings("all")//去除警告
public class FragmentPersonal extends Fragment implements CustomAdapt {
    /**
     * Login state set from other screens (settings, account deletion): false logs the user out here.
     */
    public static final MineViewModel mineViewModel = new MineViewModel();

    /**
     * The field holding this is static, so one instance is shared by every FragmentPersonal, and
     * its LiveData keeps the last posted value for new observers.
     */
    public static class MineViewModel extends ViewModel {
        private final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();

        public void setIsLogin(boolean login) {
            // postValue may be called from any thread; observers receive the value on the main
            // thread, and if several posts arrive before delivery only the last one is seen.
            isLogin.postValue(login);
        }
    }

    /**
     * Set by the two-argument constructor, or in onAttach after a system recreation; onAttach runs
     * before onCreateView, so the handlers and the cache dialog can rely on both.
     */
    private Activity mActivity;
    private Context mContext;
    private View rootView;

    private RelativeLayout rlDraft,rlWorks,rlCleanCache,rlCustomerService,rlUsingTutorial,rlCommonQuestion,rlAboutUs,rlCheckUpgrade;
    private Button btn_exit_login,btnUserVip;
    private TextView tvDraftNum,tvWorksNum,personal_login,tv_user_name,tv_user_id,tvCacheSize;
    private ImageView iv_head_portrait,userIsVipLogo;
    private View ll_user_name;

    public FragmentPersonal() {
    }

    public FragmentPersonal(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes from the no-argument constructor.
        if (this.mContext == null) {
            this.mContext = context;
            this.mActivity = requireActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.w("TAGPersonal","onCreateView");
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.activity_personal, container,false);
        initActivity();
        onClickListener();
        // Observed with the view's lifecycle, so values arrive only while the view exists and is
        // started. A false value while a user id is set reuses the exit button's handler, so both
        // paths log out the same way; true, or false with no user id, does nothing.
        mineViewModel.isLogin.observe(getViewLifecycleOwner(), login -> {
            if (!login && BeanUserInfo.getInstance().getU_id() != null) {
                btn_exit_login.performClick();
            }
        });
        return rootView;
    }

    //点击事件监听
    private void onClickListener() {
        //登录active
        personal_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //登录
                Intent intent = new Intent(mContext, ActivityLogin.class);
                startActivity(intent);
            }
        });
        iv_head_portrait.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the avatar opens login only when no user is logged in; otherwise the tap
                // does nothing.
                if(BeanUserInfo.getInstance().getU_id()==null){
                    //登录
                    Intent intent = new Intent(mContext, ActivityLogin.class);
                    startActivity(intent);
                }
            }
        });
        //退出登录
        btn_exit_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skipped when the fragment is detached, since the preferences are read through
                // the host activity.
                if(getActivity()!=null){
                    //获取userdata文件
                    SharedPreferences sharedPreferences= getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    //获取Editor
                    String s=sharedPreferences.getString("user_id",null);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    //得到Editor后，写入需要保存的数据
                    if(s!=null){
                        // Removed only when a value is stored; apply() then writes the change in
                        // the background without reporting failure.
                        editor.remove("user_id");
                    }
                    //提交修改
                    editor.apply();
                    BeanUserInfo.getInstance().setU_id(null);
                    BeanUserInfo.getInstance().setHead_portrait(null);
                    // When the trial flag is "1", permissions and plan type are kept, so they
                    // survive the logout.
                    if (!ProServiceInfo.getInstance().getOntrial().equals("1")){
                        BeanUserInfo.getInstance().setPermissions(0);
                        BeanUserInfo.getInstance().setP_type(0);
                    }
                    //发送toast
                    UtilsToast utilsToast = new UtilsToast(mContext,"注销登录成功");
                    utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    // Switches the panel back to the logged-out layout: login entry shown; exit
                    // button, name row and membership button hidden; default avatar.
                    btn_exit_login.setVisibility(View.GONE);
                    ll_user_name.setVisibility(View.GONE);
                    personal_login.setVisibility(View.VISIBLE);
                    btnUserVip.setVisibility(View.GONE);
                    iv_head_portrait.setImageResource(R.drawable.mine_pic_avatar);
                }
            }
        });
        //开通会员
        btnUserVip.setOnClickListener(v -> {
            //确定是否连接网络
            boolean b = UtilsNetWork.isConn(mContext);
            // Without a connection the payment screen is not opened and only a toast is shown.
            if (b){
                Intent intent = new Intent(mContext, ActivityPay.class);
                startActivity(intent);
            }else {
                UtilsToast utilsToast = new UtilsToast(mContext,"请先打开网路");
                utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });
        //草稿箱
        rlDraft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isJumpActivity("draft");
            }
        });
        //我的作品
        rlWorks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isJumpActivity("work");
            }
        });
        //缓存清除
        rlCleanCache.setOnClickListener(v -> {
            // The check compares the exact text; the confirm handler writes this same "0.00M"
            // after clearing, so a later tap shows the no-cache toast instead of the dialog.
            if (!tvCacheSize.getText().toString().equals("0.00M")){
                showCleanCacheDialog();
            }else{
                UtilsToast utilsToast = new UtilsToast(getActivity(),"暂无缓存");
                utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });
        //计算缓存
        try {
            // Computed once per created view, not on resume; if it throws, the label keeps its
            // layout text.
            String  dataSize= UtilCleanCache.getTotalCacheSize(mContext);
            tvCacheSize.setText(dataSize);
        }catch (Exception e){
            e.printStackTrace();
        }
        //在线客服
        rlCustomerService.setOnClickListener(v -> {
            BeanKeFuUrl keFuUrl = BeanKeFuUrl.getInstance();
            UtilKeFu keFu = new UtilKeFu();
            // A TreeMap keeps the parameters ordered by key when the link is built.
            TreeMap<String, String> keFuParam = UtilKeFuParam.getKeFuParam("示例语音app", "android_button");
            // The link combines the stored base and path parts, the parameters and the server key
            // from BeanServerInfo, and is then opened with ACTION_VIEW by whatever app handles
            // that URI.
            String urlUseGroup = keFu.getKeFuLink(keFuUrl.getUrlBase(), keFuUrl.getUrlPart(),
                    keFuParam, BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(urlUseGroup);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        //关于我们
        rlAboutUs.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityAboutUs.class);
            startActivity(intent);
        });
        //检查更新
        rlCheckUpgrade.setOnClickListener(v -> Beta.checkUpgrade());
        //常见问题
        rlCommonQuestion.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityCommonQuestion.class);
            startActivity(intent);
        });
        //设置、注销账号
        rootView.findViewById(R.id.rl_mine_set).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        rootView.findViewById(R.id.rl_mine_user_cancel).setOnClickListener(v -> startActivity(new Intent(getActivity(), DeleteActivity.class)));
        //使用教程
        rlUsingTutorial.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityTutorialTitle.class);
            startActivity(intent);
        });
    }

    //跳转草稿箱、作品
    private void isJumpActivity(String filename){
        //按系统版本检查存储权限
        if (Build.VERSION.SDK_INT >= 30){
            // From API 30 the all-files access grant is what decides navigation.
            boolean externalStorageManager = Environment.isExternalStorageManager();
            if (externalStorageManager){
                if (filename.equals("draft")){
                    //跳转到草稿箱界面
                    Intent intent = new Intent(mContext, ActivityDraft.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ActivityWorks.class);
                    startActivity(intent);
                }
            }else {
                //判断版本、申请权限
                UtilsPermission.requestPermission(getActivity(),mContext);
            }
        }else if (Build.VERSION.SDK_INT >= 23){
            // API 23 to 29 check runtime permissions through UtilsPermission instead.
            boolean hasPermissions = UtilsPermission.hasPermissions(mContext, "ALL_PERMISSION");
            if (hasPermissions) {
                if (filename.equals("draft")){
                    //跳转到草稿箱界面
                    Intent intent = new Intent(mContext, ActivityDraft.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ActivityWorks.class);
                    startActivity(intent);
                }
            }else {
                //判断版本、申请权限
                UtilsPermission.requestPermission(getActivity(),mContext);
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.w("TAGPersonal","onResume");
        //计算草稿箱数量
        DaoDraft daoDraft = new DaoDraft();
        // Reread on every resume, so drafts and works saved on other screens show up on return;
        // each count loads the full list just to take its size.
        tvDraftNum.setText(String.valueOf(daoDraft.findAll().size()));
        //计算作品数量
        DaoWorks daoWorks = new DaoWorks();
        tvWorksNum.setText(String.valueOf(daoWorks.findAll().size()));
        // Also repaints the login panel if the refresh flag was set while another screen was in
        // front.
        loginSuccess();
    }

    //初始化控件
    private void initActivity() {
        personal_login = rootView.findViewById(R.id.personal_login);
        btn_exit_login = rootView.findViewById(R.id.btn_exit_login);
        iv_head_portrait = rootView.findViewById(R.id.img_mine_head);
        tv_user_name = rootView.findViewById(R.id.tv_user_name);
        tv_user_id = rootView.findViewById(R.id.tv_user_id);
        ll_user_name = rootView.findViewById(R.id.ll_user_name);
        btnUserVip = rootView.findViewById(R.id.btn_user_vip);
        rlDraft = rootView.findViewById(R.id.rl_mine_draft);
        tvDraftNum = rootView.findViewById(R.id.tv_mine_draft_num);
        userIsVipLogo = rootView.findViewById(R.id.user_is_vip_logo);
        rlWorks = rootView.findViewById(R.id.rl_mine_works);
        tvWorksNum = rootView.findViewById(R.id.tv_mine_works_num);
        rlCleanCache = rootView.findViewById(R.id.rl_mine_clean_cache);
        tvCacheSize = rootView.findViewById(R.id.tv_mine_cache_size);
        rlCustomerService = rootView.findViewById(R.id.rl_mine_customer_service);
        rlAboutUs = rootView.findViewById(R.id.rl_mine_about_us);
        rlCheckUpgrade = rootView.findViewById(R.id.rl_mine_check_upgrade);
        rlCommonQuestion = rootView.findViewById(R.id.rl_mine_common_problem);
        rlUsingTutorial = rootView.findViewById(R.id.rl_mine_using_tutorial);
    }
    //缓存清除dialog
    public void showCleanCacheDialog(){
        // Built on mActivity, so the dialog belongs to the host activity's window.
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        View  inflate = getLayoutInflater().inflate(R.layout.dialog_clean_cache,null);
        dialog.setView(inflate);
        dialog.show();
        //获取屏幕管理者
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        //让dialog透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获取Window属性
        WindowManager.LayoutParams wl = window.getAttributes();
        //对齐中心
        window.setGravity( Gravity.CENTER);
        Display d = wm.getDefaultDisplay();
        wl.x = 0;
        wl.y = 0;
        // The dialog is about 78% of the display width, e.g. a 1080 px wide display gives 1080 /
        // 1.29 = 837.2, cast down to 837 px.
        wl.width = (int)(d.getWidth()/1.29);
        //应用窗口属性
        window.setAttributes(wl);
        // 这一行代码，让对话框不周围的响应不会消失，要手动响应dismiss。
        //设置对话框外不可点击
        dialog.setCanceledOnTouchOutside(false);
        // With setCancelable(false) the back key does not close it either, so only the two buttons
        // can dismiss it.
        dialog.setCancelable(false);

        Button btnCacheDeleteCancel = inflate.findViewById(R.id.btn_cache_delete_cancel);
        Button btnCacheDeleteCertain = inflate.findViewById(R.id.btn_cache_delete_certain);
        btnCacheDeleteCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCacheDeleteCertain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After clearing, the label is set to "0.00M" directly rather than recomputed.
                UtilCleanCache.clearAllCache(mContext);
                dialog.dismiss();
                tvCacheSize.setText("0.00M");
                UtilsToast utilsToast = new UtilsToast(getActivity(),"缓存清除成功");
                utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                // getDir creates the private "listen" directory if it is absent, so that directory
                // exists again after the clear.
                mContext.getDir("listen", Context.MODE_PRIVATE);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w("TAGPersonal","onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.w("TAGPersonal","onDestroyView");
    }
    /**
     * 直接调用show()和hide()方法来显示和隐藏Fragment时，默认执行的就是onHiddenChanged()方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.w("TAGPersonal","onHiddenChanged"+hidden);
        // Only the show transition refreshes; hiding leaves the panel as it is.
        if (!hidden){
            loginSuccess();
        }
    }

    //登录成功刷新数据
    private void loginSuccess() {
        // Repaints only when both a user id and an avatar are set and the refresh flag is true;
        // the flag is cleared first, so later resumes skip the repaint until someone sets it
        // again. With no user or no avatar nothing changes here.
        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
        Log.w("TAGPersonal","头像"+beanUserInfo.getHead_portrait());
        Log.w("TAGPersonal","数据刷新"+beanUserInfo.isIs_refreshData());
        if (beanUserInfo.getU_id()!=null&&beanUserInfo.getHead_portrait()!=null){
            if(beanUserInfo.isIs_refreshData()){
                beanUserInfo.setIs_refreshData(false);
                Glide.with(mContext).load(BeanUserInfo.getInstance().getHead_portrait()).into(iv_head_portrait);
                personal_login.setVisibility(View.GONE);
                btn_exit_login.setVisibility(View.VISIBLE);
                ll_user_name.setVisibility(View.VISIBLE);
                //设置会员
                userIsVipLogo.setVisibility(View.VISIBLE);//默认可见
                tv_user_name.setText(beanUserInfo.getU_name());
                tv_user_id.setText(beanUserInfo.getU_id());
                // In trial mode the badge is hidden and the membership button keeps whatever state
                // it had.
                if (ProServiceInfo.getInstance().getOntrial().equals("1")){
                    userIsVipLogo.setVisibility(View.GONE);
                }else{
                    int permissions = beanUserInfo.getPermissions();
                    // Any value other than 1 counts as free. For example, permissions 1 with
                    // p_type 2 shows the renew button, p_type 3 hides it, and permissions 0 shows
                    // the open-membership button with the non-member icon.
                    if (permissions == 1){//1：会员
                        userIsVipLogo.setBackgroundResource(R.drawable.mine_icon_vip);
                        int p_type = beanUserInfo.getP_type();
                        if (p_type == 3){
                            btnUserVip.setVisibility(View.GONE);
                        }else{
                            btnUserVip.setVisibility(View.VISIBLE);
                            btnUserVip.setText("续费会员");
                        }
                    }else {//0：免费
                            btnUserVip.setVisibility(View.VISIBLE);
                            btnUserVip.setText("开通会员");
                            userIsVipLogo.setBackgroundResource(R.drawable.mine_icon_no_vip);
                    }
                }
            }

        }
    }
    @Override
    public float getSizeInDp() {
        // For AndroidAutoSize this screen is scaled against a design height of 640 dp, since
        // isBaseOnWidth returns false.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
