/*
 * Shows a group's announcements as a bar with a one-line summary that expands into a swipeable
 * pager of detail pages. After the view's first global layout it asks the listener to fetch data.
 * Results arrive through responseViewByData for the head item, responseFirstContentForList for the
 * full list, or responseNullData when there is none. Tapping the bar toggles between summary and
 * pager, and tapping a page reports that announcement to the listener, while page changes keep the
 * label and indicator dots in step.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseViewPagerAdapter;
import com.hyphenate.easeui.model.ChatAnnounceModel;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Desc   : 聊天的群公告区, 点击查看公告更新详情
 */

public class EaseChatAnnounceMenu extends EaseChatAnnounceMenuBase implements View.OnClickListener{
    private Context context;
    //群公告布局
    private RelativeLayout announceLayout;
    //群公告缩略标题图标
    private ImageView ivAnnounceLogo;
    //群公告缩略
    private TextView tvAnnounce;
    //群公告轮播页, 按公告类型 type 来区分展示内容
    private ViewPager announcePager;
    //群公告动态数据源
    private EaseViewPagerAdapter pagerAdapter;
    //公告总数容器
    private ArrayList<View> views;
    //群公告列表数据源
    LinkedList<ChatAnnounceModel> annoList = new LinkedList<ChatAnnounceModel>();
    //群公告总数指示图片
    private ImageView[] dotImgs;
    //指示容器
    private ViewGroup ll_dot;
    //群公告指示图标
    private ImageView dotImg;
    /**
     * rl_announce is the tappable summary bar and rl_pager the area that expands; rl_layout is
     * reassigned to each page's root while pages are built.
     */
    private RelativeLayout rl_announce,rl_pager,rl_layout;
    private TextView tv_content, tv_name, tv_time;
    /**
     * The head announcement shown in the collapsed summary; null means no data, and taps on the
     * bar are then ignored.
     */
    private ChatAnnounceModel announce;
    /**
     * Counts layout passes so that the data request goes out only on the first one.
     */
    private int viewLoadingCount = 0;

    public EaseChatAnnounceMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public EaseChatAnnounceMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatAnnounceMenu(Context context) {
        super(context);
        init(context, null);
    }
    /**
     * Returns the bar to its collapsed state for a new head item: pager hidden, closed icon, and a
     * summary of "label: content", where type "1" selects the announce label and any other value
     * the update label.
     */
    @Override
    public void responseViewByData(ChatAnnounceModel firstAnnounce) {
        announce = firstAnnounce;
        rl_pager.setVisibility(View.GONE);
        ivAnnounceLogo.setImageResource(R.drawable.ease_announce_logo_close);
        if (firstAnnounce.anno_type.equals("1")){
            tvAnnounce.setText(context.getString(R.string.chat_group_announce)+": "+ firstAnnounce.anno_content);
        }else{
            tvAnnounce.setText(context.getString(R.string.chat_group_update)+": "+ firstAnnounce.anno_content);
        }

    }

    @Override
    public void responseListCount(int count) {
    }

    /**
     * Rebuilds all pages by inflating one page per item that shows content, nickname and time,
     * then installs a new adapter and recreates the dots. Three items give three pages and three
     * dots with the first selected; an empty list leaves no pages and no dots.
     */
    @Override
    public void responseFirstContentForList(LinkedList<ChatAnnounceModel> list) {
        views = new ArrayList<>();
        // Cleared first so that a repeat call replaces the list; onPageSelected indexes into it by
        // page position.
        annoList.clear();
        annoList.addAll(list);
        for (int i = 0; i < annoList.size(); i++) {
            // Captured per iteration so that each page's click reports its own item rather than
            // the announce field.
            final ChatAnnounceModel announce = annoList.get(i);
            View view = inflate(context, R.layout.ease_chat_announce_page_item, null);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content.setText(announce.anno_content);
            tv_name.setText(announce.promoter_nickname);
            tv_time.setText(announce.anno_time);
            rl_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClickedAnnounceUpdDetail(announce);
                    }
                }
            });
            views.add(view);
        }
        pagerAdapter = new EaseViewPagerAdapter(views);
        announcePager.setAdapter(pagerAdapter);
        initDot();
    }

    /**
     * Clearing announce disables the bar's toggle until new head data arrives.
     */
    @Override
    public void responseNullData() {
        announce = null;
        rl_pager.setVisibility(View.GONE);
        ivAnnounceLogo.setImageResource(R.drawable.ease_announce_logo_close);
        tvAnnounce.setText(context.getString(R.string.chat_group_announce)+": "+context.getString(R.string.chat_group_null_announce));
    }

    //创建指示图标
    private void initDot(){
        // Sized to the list and rebuilt after the old dots are removed, so repeated updates do not
        // pile up.
        dotImgs = new ImageView[annoList.size()];
        if(ll_dot!=null) {
            ll_dot.removeAllViews();
        }
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        margin.setMargins(10, 0, 0, 0);
        for(int i = 0;i < annoList.size() ; i ++){
            dotImg = new ImageView(context);
            dotImg.setLayoutParams(new RelativeLayout.LayoutParams(10,10));
            dotImgs[i] = dotImg;
            ll_dot.addView(dotImgs[i],margin);
        }
        setDot(dotImgs,0);
    }
    /**
     * The context is stored before initViews, which needs it to read strings; the layout listener
     * is added last.
     */
    private void init(Context context,AttributeSet attrs){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ease_chat_announce, this);
        initViews();
        listenForLayout(this);
    }

    private void initViews() {
        ll_dot = (ViewGroup) findViewById(R.id.ll_dot);
        announceLayout = (RelativeLayout) findViewById(R.id.announce_layout);
        // A value of 200 out of 255 leaves the background about 78 percent opaque.
        announceLayout.getBackground().setAlpha(200);//0~255透明度值
        ivAnnounceLogo = (ImageView) findViewById(R.id.iv_announce_logo);
        tvAnnounce = (TextView) findViewById(R.id.tv_announce);
        announcePager = (ViewPager) findViewById(R.id.announcePager);
        rl_announce = (RelativeLayout) findViewById(R.id.rl_announce);
        rl_pager = (RelativeLayout) findViewById(R.id.rl_pager);
        ivAnnounceLogo.setImageResource(R.drawable.ease_announce_logo_close);
        tvAnnounce.setText(context.getString(R.string.chat_group_announce)+": "+context.getString(R.string.chat_group_null_announce));
        // While the pager is expanded, the summary shows just the selected page's label, and that
        // page's dot becomes checked.
        announcePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (annoList.get(position).anno_type.equals("1")){
                    tvAnnounce.setText(context.getString(R.string.chat_group_announce));
                }else{
                    tvAnnounce.setText(context.getString(R.string.chat_group_update));
                }
                setDot(dotImgs,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl_announce.setOnClickListener(this);
    }
    /**
     * 首次布局完成时请求公告数据
     */
    private void listenForLayout(View view) {
        // The listener stays registered and fires on every layout pass; only the first pass
        // requests data, and if no listener is set by then, no request is made.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewLoadingCount == 0) {
                    if (null != listener) {
                        listener.requestDataForNet();
                    }
                }
                viewLoadingCount++;
            }
        });
    }

    /**
     * Acts only when a head announcement exists. Collapsing hides the pager, rewinds it, restores
     * "label: content" and checks the first dot; expanding shows the pager and shortens the
     * summary to the bare label.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_announce) {
            if (null != announce) {
                if (rl_pager.getVisibility() == View.VISIBLE) {
                    ivAnnounceLogo.setImageResource(R.drawable.ease_announce_logo_close);
                    rl_pager.setVisibility(View.GONE);
                    // Rewound before the text is set, because a page change fires onPageSelected,
                    // which would otherwise replace the text with the bare label.
                    announcePager.setCurrentItem(0);
                    if (announce.anno_type.equals("1")) {
                        tvAnnounce.setText(context.getString(R.string.chat_group_announce) + ": " + announce.anno_content);
                    } else {
                        tvAnnounce.setText(context.getString(R.string.chat_group_update) + ": " + announce.anno_content);
                    }
                    setDot(dotImgs, 0);
                } else {
                    ivAnnounceLogo.setImageResource(R.drawable.ease_announce_logo_open);
                    rl_pager.setVisibility(View.VISIBLE);
                    if (announce.anno_type.equals("1")) {
                        tvAnnounce.setText(context.getString(R.string.chat_group_announce));
                    } else {
                        tvAnnounce.setText(context.getString(R.string.chat_group_update));
                    }
                }
            }
        }
    }

    /**
     * Checks the dot at position and sets every other dot to normal; with three dots and position
     * 1, dot 1 is checked and dots 0 and 2 are normal.
     */
    private void setDot(ImageView[] dotImgs,int position){
        //遍历点
        for (int i = 0; i < dotImgs.length; i ++) {
            dotImgs[position].setBackgroundResource(R.drawable.ease_dot_chedked);
            if(position != i){
                dotImgs[i].setBackgroundResource(R.drawable.ease_dot_normal);
            }
        }

    }
}
