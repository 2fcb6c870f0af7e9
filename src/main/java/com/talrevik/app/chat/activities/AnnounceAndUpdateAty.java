/*
 * Screen with two tabs, group announcements and group updates, each a fragment in a ViewPager.
 * onCreate binds views, adds the swipe-finish layout and builds the tabs. Both fragments receive
 * one Bundle with group_id and is_group_master copied from the launching intent. The activity
 * gesture is enabled only while the first page is showing, and the back icon finishes the screen.
 */
package com.talrevik.app.chat.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevik.app.R;
import com.talrevik.app.activities.baseActivities.MVPBaseAty;
import com.talrevik.app.adapter.TabFragmentPagerAdapter;
import com.talrevik.app.chat.fragment.AnnounceFragment;
import com.talrevik.app.chat.fragment.UpdatesFragment;
import com.talrevik.app.preseneter.basePresenter.ParentPresenter;
import com.talrevik.app.utils.SystemBarUtils;

import java.util.LinkedList;

public class AnnounceAndUpdateAty extends MVPBaseAty {
   @BindView(R.id.tb_item)
   TabLayout tb_item;
   @BindView(R.id.vp_page)
   ViewPager vp_page;
   private TabFragmentPagerAdapter tfAdapter;
   /**
    * Fragments and titles pair up by position: 0 is the announcement tab and 1 is the update tab.
    */
   private LinkedList<Fragment> f_list = new LinkedList<>();
   private LinkedList<String> titleList = new LinkedList<>();
   private AnnounceFragment announceFragment;
   private UpdatesFragment updatesFragment;
   @BindView(R.id.iv_back)
   ImageView iv_back;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_announce_update);
      ButterKnife.bind(this);
      addSwipeFinishLayout();
      setupTabs();
   }

   private Bundle getExtras() {
      return getIntent().getExtras();
   }

   private String getGroupId() {
      // Requires the launching intent to carry extras, because getExtras() returns null otherwise.
      return getExtras().getString("group_id");
   }

   @Override
   public ParentPresenter createPresenter() {
      // No presenter, since this screen only hosts the two fragments.
      return null;
   }

   @Override
   public void setApplyKitKatTranslucency() {
      SystemBarUtils.applyKitKatTranslucency(this,R.color.u_white);
   }

   private void setupTabs() {
      titleList.clear();
      titleList.add(getString(R.string.group_announce));
      titleList.add(getString(R.string.group_update));
      for (String title : titleList) {
         tb_item.addTab(tb_item.newTab().setText(title));
      }
      tfAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), f_list, titleList);
      vp_page.setAdapter(tfAdapter);
      // Runs after setAdapter, so notifyDataSetChanged inside initF reaches the attached adapter.
      initF();
      //预先加载几页
      vp_page.setOffscreenPageLimit(2);
      tb_item.setupWithViewPager(vp_page);
      tb_item.setTabsFromPagerAdapter(tfAdapter);
      vp_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

         }

         @Override
         public void onPageSelected(int position) {
            // Only page 0 enables the activity gesture. Selecting page 1 disables it, and
            // returning to page 0 enables it again.
            if (position == 0) {
               setEnableGesture(true);
            } else {
               setEnableGesture(false);
            }
         }

         @Override
         public void onPageScrollStateChanged(int state) {

         }
      });
   }

   private void initF() {
      // One Bundle is shared by both fragments. getBoolean yields false if the intent lacks
      // is_group_master.
      Bundle bundle = new Bundle();
      bundle.putString("group_id", getGroupId());
      bundle.putBoolean("is_group_master",getExtras().getBoolean("is_group_master"));
      announceFragment = new AnnounceFragment();
      announceFragment.setArguments(bundle);
      updatesFragment=new UpdatesFragment();
      updatesFragment.setArguments(bundle);
      f_list.add(announceFragment);
      f_list.add(updatesFragment);
      tfAdapter.notifyDataSetChanged();
   }

   //设置是否拦截Touch事件
   @Override
   public boolean isDispatchTouch() {
      return true;
   }

   @OnClick({R.id.iv_back})
   public void onClick(View view) {
      // The binder routes only iv_back here.
      switch (view.getId()) {
         case R.id.iv_back:
            finish();
            break;
      }
   }
}
