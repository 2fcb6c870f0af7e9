/*
 * Screen for starting a crowdfunding project: a title, province, city and price at the top, and
 * four tabbed fragments paged by a ViewPager for the rest of the form. Province and city come from
 * the base class's address wheel popup, and clickType, set just before the popup opens, decides
 * which wheel is shown and which labels get cleared. Submit checks the top fields and then each
 * fragment in tab order, jumping to the first incomplete page. Only then does it pass every value
 * to the presenter and call fetchServerForToken(0). Results come back through the
 * BaseLoadDataInterface callbacks, and success opens the success screen.
 */
package com.talrevik.app.activities.userCenterActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrevik.app.R;
import com.talrevik.app.activities.pickerSelectorActivities.AbstractAddressWheelAty;
import com.talrevik.app.adapter.TabFragmentPagerAdapter;
import com.talrevik.app.fragments.CrowdFundingForAccountFragment;
import com.talrevik.app.fragments.CrowdFundingForHistoryFragment;
import com.talrevik.app.fragments.CrowdFundingForPromoterFragment;
import com.talrevik.app.fragments.CrowdFundingForReturnsFragment;
import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.listener.TextChangeListener;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.personPresenter.StartCrowdFundingPresenter;
import com.talrevik.app.utils.AppManager;
import com.talrevik.app.utils.SystemBarUtils;
import com.talrevik.app.utils.TextUtils;
import com.prinevo.refresh.utils.ToastUtils;

import java.util.LinkedList;

public class StartCrowdFundingAty
        extends AbstractAddressWheelAty<BaseLoadDataInterface<ResultModel>, StartCrowdFundingPresenter>
        implements BaseLoadDataInterface<ResultModel>
{
    @BindView(R.id.tb_item)
    TabLayout tb_item;

    @BindView(R.id.vp_page)
    ViewPager vp_page;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_next)
    ImageView iv_next;

    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;

    @BindView(R.id.tv_title_length)
    TextView tv_title_length;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.tv_province)
    TextView tv_province;

    @BindView(R.id.ll_province)
    LinearLayout ll_province;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.rl_province)
    RelativeLayout rl_province;

    @BindView(R.id.rl_city)
    RelativeLayout rl_city;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    /**
     * Tab labels, in the same order as the fragments; the adapter gets both lists.
     */
    private LinkedList<String> tab_titles;
    /**
     * Created empty and handed to the adapter in initView. initFragments appends the four pages
     * later and then notifies the adapter.
     */
    private LinkedList<Fragment> fragments = new LinkedList<Fragment>();
    private TabFragmentPagerAdapter tabAdapter;
    /**
     * Kept as separate fields, not only in the list, because submit reads their inputs and calls
     * isExistNullView on each one.
     */
    private CrowdFundingForHistoryFragment historyFragment;
    private CrowdFundingForReturnsFragment returnsFragment;
    private CrowdFundingForPromoterFragment promoterFragment;
    private CrowdFundingForAccountFragment accountFragment;

    /**
     * Says which address field the popup serves. onClick sets it before popupChoiceDistrict, and
     * initPopView and init2TextNull read it.
     */
    public String clickType = PROVINCE;
    public static final String PROVINCE = "province";
    public static final String CITY = "city";

    /**
     * For PROVINCE the wheel root is shown and the date picker root hidden; CITY does the reverse.
     * Any other value leaves both roots unchanged.
     */
    @Override
    protected void initPopView(View mPopWheelRoot, View mPopDatePickerRoot)
    {
        switch (clickType)
        {
            case PROVINCE:
                mPopWheelRoot.setVisibility(View.VISIBLE);
                mPopDatePickerRoot.setVisibility(View.GONE);
                break;
            case CITY:
                mPopWheelRoot.setVisibility(View.GONE);
                mPopDatePickerRoot.setVisibility(View.VISIBLE);
                break;
            default: break;
        }
    }

    @Override
    protected void confirm()
    {

    }

    @Override
    protected void init2Text(String _strAddress)
    {
        // Both labels are refreshed from the base class's strProvince and strCity; the passed
        // address string is not used here.
        tv_province.setText(strProvince);
        tv_city.setText(strCity);
    }

    @Override
    protected void init2TextNull()
    {
        // Clearing the province also clears the city, so no city is left without a province.
        // Clearing the city keeps the current province.
        switch (clickType)
        {
            case PROVINCE:
                tv_province.setText("");
                tv_city.setText("");
                break;
            case CITY:
                tv_province.setText(strProvince);
                tv_city.setText("");
                break;
            default: break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the annotated ids up in it, and
        // binding must finish before initView uses those fields.
        setContentView(R.layout.activity_start_crowd_funding);
        ButterKnife.bind(this);

        addSwipeFinishLayout();

        initView();
    }

    private void initView()
    {
        // Watches the title input and keeps tv_title_length updated, with 20 passed to the
        // listener as the limit.
        et_title.addTextChangedListener(new TextChangeListener(this, tv_title_length, 20));

        tab_titles = new LinkedList<>();
        tab_titles.add("故事");
        tab_titles.add("回报");
        tab_titles.add("发起人");
        tab_titles.add("账户");

        for (String title : tab_titles)
            tb_item.addTab(tb_item.newTab().setText(title));

        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tab_titles);

        vp_page.setAdapter(tabAdapter);

        // Pages are added only after the adapter is attached; initFragments notifies the adapter
        // itself.
        initFragments();

        vp_page.setCurrentItem(0);
        // A limit of 4 with four pages keeps every fragment's view alive, so submit can read the
        // inputs of pages the user has left.
        vp_page.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the tabs
        // added in the loop above.
        tb_item.setupWithViewPager(vp_page);
        tb_item.setTabsFromPagerAdapter(tabAdapter);

        vp_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

            @Override
            public void onPageSelected(int position)
            {
                // Compares against how many page views the pager holds. With all four kept alive
                // that count is 4, so page 3 swaps the next arrow for the submit bar.
                if (position == vp_page.getChildCount() - 1)
                {
                    ll_submit.setVisibility(View.VISIBLE);
                    iv_next.setVisibility(View.GONE);
                }
                else
                {
                    ll_submit.setVisibility(View.GONE);
                    iv_next.setVisibility(View.VISIBLE);
                }
                // The base class's finish gesture is only on for the first page, so on later pages
                // a swipe changes the page rather than closing the screen.
                if (position == 0)
                    setEnableGesture(true);
                else
                    setEnableGesture(false);
            }

            @Override
            public void onPageScrollStateChanged(int state){}
        });
    }

    /**
     * All four fragments share one Bundle that carries the logged-in user's id under "uid", so
     * apps.user must already be set.
     */
    private void initFragments()
    {
        Bundle args = new Bundle();
        args.putString("uid", apps.user.id);
        historyFragment = new CrowdFundingForHistoryFragment();
        historyFragment.setArguments(args);
        returnsFragment = new CrowdFundingForReturnsFragment();
        returnsFragment.setArguments(args);
        promoterFragment = new CrowdFundingForPromoterFragment();
        promoterFragment.setArguments(args);
        accountFragment = new CrowdFundingForAccountFragment();
        accountFragment.setArguments(args);

        // This order fixes the page indexes that submit jumps to: 0 history, 1 returns, 2
        // promoter, 3 account.
        fragments.add(historyFragment);
        fragments.add(returnsFragment);
        fragments.add(promoterFragment);
        fragments.add(accountFragment);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Passes this activity for both constructor arguments. It is also the BaseLoadDataInterface
     * that receives the results.
     */
    @Override
    public StartCrowdFundingPresenter createPresenter(){return new StartCrowdFundingPresenter(this, this);}

    @Override
    public void setApplyKitKatTranslucency(){SystemBarUtils.applyKitKatTranslucency(this, R.color.u_white);}

    @Override
    public boolean isDispatchTouch(){return true;}

    /**
     * One handler for the five clickable views bound above, told apart by id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_next, R.id.ll_province, R.id.ll_city, R.id.tv_submit})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                // Back moves one page toward the first tab, and on the first tab it closes the
                // screen. For example, from page 2 it goes to page 1.
                if (vp_page.getCurrentItem() > 0)
                    vp_page.setCurrentItem(vp_page.getCurrentItem() - 1);
                else
                    finish();
                break;
            case R.id.iv_next:
                if (vp_page.getCurrentItem() < vp_page.getChildCount())
                    vp_page.setCurrentItem(vp_page.getCurrentItem() + 1);
                break;
            case R.id.ll_province:
                // clickType must be set before the popup opens, because initPopView and
                // init2TextNull read it.
                clickType = PROVINCE;
                popupChoiceDistrict(v);
                break;
            case R.id.ll_city:
                clickType = CITY;
                popupChoiceDistrict(v);
                break;
            case R.id.tv_submit:
                // The top fields are checked first, then the fragments in tab order. The first
                // failure shakes its row or switches pages and ends the tap, so only one problem
                // shows at a time. Text is passed through noneTrimStr before the emptiness test.
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_title.getText())))
                {
                    rl_title.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(tv_province.getText())))
                {
                    rl_province.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(tv_city.getText())))
                {
                    rl_city.startAnimation(shakeAnim);
                    return;
                }
                if (TextUtils.isEmpty(TextUtils.noneTrimStr(et_price.getText())))
                {
                    ll_price.startAnimation(shakeAnim);
                    return;
                }
                // Each incomplete fragment shows a toast and moves the pager to that fragment's
                // index from initFragments.
                if (historyFragment.isExistNullView())
                {
                    toast();
                    vp_page.setCurrentItem(0);
                    return;
                }
                if (returnsFragment.isExistNullView())
                {
                    toast();
                    vp_page.setCurrentItem(1);
                    return;
                }
                if (promoterFragment.isExistNullView())
                {
                    toast();
                    vp_page.setCurrentItem(2);
                    return;
                }
                if (accountFragment.isExistNullView())
                {
                    toast();
                    vp_page.setCurrentItem(3);
                    return;
                }
                // If the user is not logged in or there is no presenter, the tap does nothing
                // more.
                if (apps.isLogin() && null != mPst)
                {
                    Gson gson = new Gson();
                    // Gson turns the whole returns list into one JSON string for the request.
                    String returnJson = gson.toJson(returnsFragment.returnsList);
                    // Argument order must match addParams2Info's parameters. iv_intro_logo must
                    // carry a tag, since toString is called on it directly.
                    mPst.addParams2Info(apps.user.id, TextUtils.noneTrimStr(et_title.getText()),
                            tv_province.getText().toString(), tv_city.getText().toString(),
                            TextUtils.noneTrimStr(et_price.getText()),
                            TextUtils.noneTrimStr(historyFragment.et_desc.getText()),
                            TextUtils.noneTrimStr(historyFragment.iv_intro_logo.getTag().toString()),
                            historyFragment.strCateId, historyFragment.tv_cycle.getText().toString(),
                            historyFragment.info, returnJson, TextUtils.noneTrimStr(returnsFragment.et_remark.getText().toString()),
                            TextUtils.noneTrimStr(promoterFragment.et_name.getText().toString()),
                            TextUtils.noneTrimStr(promoterFragment.et_phone.getText().toString()),
                            TextUtils.noneTrimStr(promoterFragment.et_idcard.getText().toString()),
                            TextUtils.noneTrimStr(promoterFragment.et_address.getText().toString()),
                            TextUtils.noneTrimStr(accountFragment.et_bank_name.getText().toString()),
                            TextUtils.noneTrimStr(accountFragment.et_bank_branch.getText().toString()),
                            TextUtils.noneTrimStr(accountFragment.et_name.getText().toString()),
                            TextUtils.noneTrimStr(accountFragment.et_card_no.getText().toString()));
                    // The parameters are stored first, and then the request is started with 0 as
                    // its argument.
                    mPst.fetchServerForToken(0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to historyFragment; the other three fragments do not receive
        // them here.
        historyFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the four fragment checks in submit.
     */
    public void toast(){new ToastUtils(this, "请将内容补充完整");}

    /**
     * Registering with AppManager before leaving lets the success screen's finishAllActivity close
     * this form as well.
     */
    @Override
    public void showInfo2UI(ResultModel resultModel)
    {
        loadingUtils.dismiss();
        AppManager.getInstance().addActivity(this);
        gotoActivity(StartCrowdFundingSuccessAty.class, null);
    }

    @Override
    public void showInfoNull()
    {

    }

    @Override
    public void showLoading()
    {
        loadingUtils.show();
    }

    /**
     * Ends a load with a message: the dialog closes and the message is shown to the user.
     */
    @Override
    public void hideLoading(String message)
    {
        loadingUtils.dismiss();
        new ToastUtils(this, message);
    }

}
